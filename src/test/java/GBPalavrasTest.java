/*
 * Builds the applet in a JFrame before each test, at the size read from GBPalavras.jnlp, then
 * drives it through its own buttons, sliders, checkboxes and synthetic mouse events and checks its
 * public fields. Every user action goes through executa, which queues it on the EDT and answers
 * each JOptionPane it opens with the given button, in order, so modal dialogs never block the test
 * thread. Board cells map to pixels as inicX or inicY plus 20 per cell plus 10 to reach the cell
 * centre. espera polls conditions with a 120 second limit, and desmonta stops both animation
 * timers and disposes every window so nothing carries over between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * O applet como o seu host o monta: new GBPalavras(), init(), no tamanho que GBPalavras.jnlp
 * pede, e usado pelos seus proprios controles. Os dialogos sao respondidos como um usuario os
 * responderia. Precisa de um display (Xvfb).
 */
public class GBPalavrasTest
{
    /**
     * Button labels come from UIManager so that procuraBotao matches whatever text the look and
     * feel puts on the JOptionPane buttons in the running locale.
     */
    static final String OK = UIManager.getString("OptionPane.okButtonText");
    static final String SIM = UIManager.getString("OptionPane.yesButtonText");
    static final String NAO = UIManager.getString("OptionPane.noButtonText");
    /**
     * The end-of-game message is compared whole, embedded newlines included.
     */
    static final String FIM_DE_JOGO = "You have found all words.\nPress New Game.\nVocê encontrou todas as palavras.\nPressione New Game.";

    /**
     * Both fields are assigned on the EDT inside monta and then read from the test thread; the
     * espera call in monta is what orders the two.
     */
    private GBPalavras gb;
    private JFrame janela;

    @Before
    public void monta() throws Exception
    {
        // The file is read from the working directory as UTF-8, and only the first width/height
        // pair found sets the size; if there is none, assertTrue fails before any window is built.
        String jnlp = new String(Files.readAllBytes(Paths.get("GBPalavras.jnlp")), "UTF-8");
        Matcher m = Pattern.compile("width=\"(\\d+)\" height=\"(\\d+)\"").matcher(jnlp);
        assertTrue(m.find());
        final Dimension tamanho = new Dimension(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        // invokeAndWait makes the test thread block until the frame is shown; init runs before the
        // preferred size is set, and pack then sizes the frame from that preferred size.
        SwingUtilities.invokeAndWait(() ->
        {
            gb = new GBPalavras();
            gb.init();
            gb.setPreferredSize(tamanho);
            janela = new JFrame("GBPalavras");
            janela.add(gb);
            janela.pack();
            janela.setVisible(true);
        });
        // Per its label, this waits for the first paint of the Game panel, marked by widthGame
        // turning positive; the pixel helpers below read inicX and inicY, so they need this wait.
        espera(() -> gb.panelGame.widthGame > 0, "primeira pintura do Game");
    }

    @After
    public void desmonta() throws Exception
    {
        // Timers are stopped on the EDT before the windows go; Window.getWindows also picks up any
        // dialog a failed test left open.
        SwingUtilities.invokeAndWait(() ->
        {
            // Each timer is null-checked before it is stopped.
            if(gb.panelGame.timerAnimacao != null)gb.panelGame.timerAnimacao.stop();
            if(gb.panelGame.timerAnimacaoRain != null)gb.panelGame.timerAnimacaoRain.stop();
            for(Window w : Window.getWindows())w.dispose();
        });
    }

    @Test
    public void inicioMontaAbasControlesEImagens()
    {
        // Tabs must appear in exactly this order, each with a 14 pixel wide icon.
        String[] abas = {"Game", "Work Area", "Info-About", "Lista Português", "English List"};
        assertEquals(5, gb.tabPane.getTabCount());
        for(int i = 0; i < 5; i++)
        {
            assertEquals(abas[i], gb.tabPane.getTitleAt(i));
            assertEquals(14, gb.tabPane.getIconAt(i).getIconWidth());
        }
        assertEquals("New Game", gb.botoes[0].getText());
        assertEquals("English List", gb.botoes[3].getText());
        assertEquals("Work Area", gb.botaoRadio[2].getText());
        assertEquals("Reverse", gb.chequebox[1].getText());
        // Defaults before any interaction: 20 words, minimum size 10, with English label text.
        assertEquals("Words: 20", gb.labels[0].getText());
        assertEquals("Size>= 10", gb.labels[1].getText());
        GBPalavras.PanelGame p = gb.panelGame;
        for(ImageIcon icone : new ImageIcon[]{p.iconRedBall, p.iconBlueBall, p.iconGreenBall, p.iconYellowBall})
            assertEquals(MediaTracker.COMPLETE, icone.getImageLoadStatus());
        // All 45 letter images must be loaded at 40 pixels wide, and their mini versions at 20.
        for(int i = 0; i < 45; i++)
        {
            assertEquals(40, p.imagens[i].getWidth(null));
            assertEquals(20, p.imagensMini[i].getWidth(null));
        }
    }

    @Test
    public void fontePortuguesCarregaListaPortuguesa() throws Exception
    {
        // Picking the Portuguese source opens exactly one dialog, answered with OK; confereLista
        // then checks 15874 entries of 5 to 19 uppercase letters.
        List<String> msgs = executa(() -> gb.botaoRadio[0].doClick(), OK);
        assertTrue(msgs.get(0).startsWith("Atencão - o arquivo com as palavras em Português"));
        confereLista(15874);
    }

    @Test
    public void fonteEnglishCarregaListaInglesa() throws Exception
    {
        List<String> msgs = executa(() -> gb.botaoRadio[1].doClick(), OK);
        assertTrue(msgs.get(0).startsWith("Attention - file with english words"));
        confereLista(8113);
    }

    @Test
    public void fonteWorkAreaTiraPalavrasDoTexto() throws Exception
    {
        // The input mixes tabs, a newline, punctuation, digits, short words and a repeat in
        // different case. Only words of at least 10 letters survive: PROGRAMADORES 13, ALGORITMOS
        // 10, COMPILADORES 12, DEPURADORES 11. They keep their first-seen order, are uppercased
        // and deduplicated, while escrevem and traduzem (8) and programas (9) are dropped.
        gb.panelListTrab.objEditorPane.setText("Programadores\tescrevem algoritmos, compiladores traduzem\tprogramas.\n"
                                               + "PROGRAMADORES depuradores 2024 curto");
        List<String> msgs = executa(() -> gb.botaoRadio[2].doClick(), OK);
        assertEquals("Words amount - Quantidade de palavras = 4", msgs.get(0));
        assertEquals(Arrays.asList("PROGRAMADORES", "ALGORITMOS", "COMPILADORES", "DEPURADORES"),
                     Arrays.asList(gb.listaGeralPalavras));
        // Each word in the result pane is followed by a space, the last one included.
        assertEquals("PROGRAMADORES ALGORITMOS COMPILADORES DEPURADORES ", gb.panelListTrab.objEditorPaneResult.getText());
    }

    @Test
    public void workAreaSemPalavraDoTamanhoNaoFazJogo() throws Exception
    {
        // palavras de 20 letras ou mais nao cabem no jogo
        gb.panelListTrab.objEditorPane.setText("um texto curto, sem nada comprido anticonstitucionalissimamente");
        // The one long word is too long to fit, so the count is 0; New Game then runs with no
        // dialog and leaves palavras null.
        List<String> msgs = executa(() -> gb.botaoRadio[2].doClick(), OK);
        assertEquals("Words amount - Quantidade de palavras = 0", msgs.get(0));
        executa(() -> gb.botoes[0].doClick());
        assertNull(gb.panelGame.palavras);
    }

    @Test
    public void slidersMudamRotulosEProximoJogo() throws Exception
    {
        executa(() -> gb.botaoRadio[0].doClick(), OK);
        // Slider changes run on the EDT like user input; the expected labels are English after 8
        // and 12 and Portuguese after 7 and 11.
        executa(() -> { gb.sliderQdade.setValue(8); gb.sliderTamPalavra.setValue(12); });
        assertEquals("Words: 8", gb.labels[0].getText());
        assertEquals("Size>= 12", gb.labels[1].getText());
        executa(() -> { gb.sliderQdade.setValue(7); gb.sliderTamPalavra.setValue(11); });
        assertEquals("Palavras: 7", gb.labels[0].getText());
        assertEquals("Tamanho>= 11", gb.labels[1].getText());
        novoJogo();
        // The next game uses the latest values: 7 words, each at least 11 letters long.
        assertEquals(7, gb.panelGame.palavras.length);
        for(GBPalavras.Palavras p : gb.panelGame.palavras)assertTrue(p.palavra, p.palavra.length() >= 11);
    }

    @Test
    public void diagonalEReverseDefinemAsDirecoes() throws Exception
    {
        executa(() -> gb.botaoRadio[0].doClick(), OK);
        novoJogo();
        // With Diagonal and Reverse both off, every word must step right (1,0) or down (0,1);
        // index 0 is the column and index 1 is the row.
        for(GBPalavras.Palavras p : gb.panelGame.palavras)
        {
            int[] d = direcao(p);
            assertTrue(p.palavra, (d[0] == 1 && d[1] == 0) || (d[0] == 0 && d[1] == 1));
        }
        executa(() -> { gb.chequebox[0].setSelected(true); gb.chequebox[1].setSelected(true); });
        boolean diagonal = false, reversa = false;
        // At most three games are tried, and the loop stops early once both a diagonal and a
        // reversed word have been seen.
        for(int jogo = 0; jogo < 3 && !(diagonal && reversa); jogo++)
        {
            novoJogo();
            confereTaboleiro();
            for(GBPalavras.Palavras p : gb.panelGame.palavras)
            {
                int[] d = direcao(p);
                if(d[0] != 0 && d[1] != 0)diagonal = true;
                if(d[0] < 0 || d[1] < 0)reversa = true;
            }
        }
        assertTrue(diagonal);
        assertTrue(reversa);
    }

    @Test
    public void novoJogoColocaPalavrasDistintasNoTaboleiro() throws Exception
    {
        executa(() -> gb.botaoRadio[0].doClick(), OK);
        // Before any game, the left panel shows no blue pixel, so the word list there is empty.
        assertFalse(temTextoAzulNoPainelEsquerdo());
        novoJogo();
        GBPalavras.Palavras[] palavras = gb.panelGame.palavras;
        assertEquals(20, palavras.length);
        String[] ordenadas = new String[20];
        HashSet<String> distintas = new HashSet<String>();
        for(int k = 0; k < 20; k++)
        {
            ordenadas[k] = palavras[k].palavra;
            distintas.add(palavras[k].palavra);
        }
        assertEquals(20, distintas.size());
        confereTaboleiro();
        Arrays.sort(ordenadas);
        // The word text area holds the sorted words, one per line, with a newline after the last.
        assertEquals(String.join("\n", ordenadas) + "\n", gb.panelGame.textAreaPalavras.getText());
        assertTrue(temTextoAzulNoPainelEsquerdo());
    }

    @Test
    public void palavraEncontradaPorCliquesEPorArrasto() throws Exception
    {
        executa(() -> gb.botaoRadio[0].doClick(), OK);
        executa(() -> gb.sliderQdade.setValue(2));
        novoJogo();
        GBPalavras.Palavras primeira = gb.panelGame.palavras[0];
        GBPalavras.Palavras segunda = gb.panelGame.palavras[1];

        // o inicio de uma palavra fica selecionado; uma celula fora de toda palavra limpa a selecao
        executa(clique(primeira.linhasColunas[0][0], primeira.linhasColunas[0][1], MouseEvent.BUTTON1));
        executa(clique(primeira.linhasColunas[1][0], primeira.linhasColunas[1][1], MouseEvent.BUTTON1));
        assertEquals(0, gb.taboleiroSelec[primeira.linhasColunas[0][0]][primeira.linhasColunas[0][1]]);
        assertEquals(1, gb.taboleiroSelec[primeira.linhasColunas[1][0]][primeira.linhasColunas[1][1]]);
        assertFalse(primeira.encontrou);
        // Clicking a '*' cell in taboleiroBase resets sequenciaSelecao and every taboleiroSelec
        // entry to -1.
        int[] livre = celulaLivre();
        executa(clique(livre[0], livre[1], MouseEvent.BUTTON1));
        assertEquals(-1, gb.sequenciaSelecao);
        for(int[] linha : gb.taboleiroSelec)for(int s : linha)assertEquals(-1, s);

        // Clicking each letter in order marks only that word as found.
        clicaPalavra(primeira);
        assertTrue(primeira.encontrou);
        assertFalse(segunda.encontrou);

        // The drag starts with a press on the first letter and then drags over every letter, the
        // first one included; with two words in the game, finishing the second opens the end
        // dialog.
        List<String> msgs = executa(() ->
        {
            gb.panelGame.dispatchEvent(evento(MouseEvent.MOUSE_PRESSED, segunda, 0, MouseEvent.BUTTON1));
            for(int i = 0; i < segunda.palavra.length(); i++)
                gb.panelGame.dispatchEvent(evento(MouseEvent.MOUSE_DRAGGED, segunda, i, MouseEvent.NOBUTTON));
        }, OK);
        assertEquals(FIM_DE_JOGO, msgs.get(0));
        assertTrue(segunda.encontrou);
    }

    @Test
    public void cliqueDireitoMostraPalavrasQueFaltam() throws Exception
    {
        executa(() -> gb.botaoRadio[0].doClick(), OK);
        executa(() -> gb.sliderQdade.setValue(3));
        novoJogo();
        GBPalavras.Palavras[] palavras = gb.panelGame.palavras;
        clicaPalavra(palavras[0]);
        // A BUTTON3 click on cell (3,3) opens the popup; its text drops the found word, keeps the
        // others and ends with a line of underscores.
        executa(clique(3, 3, MouseEvent.BUTTON3));
        assertTrue(gb.panelGame.popup.isVisible());
        String texto = gb.panelGame.textAreaPalavras.getText();
        assertFalse(texto.contains(palavras[0].palavra + "\n"));
        assertTrue(texto.contains(palavras[1].palavra + "\n"));
        assertTrue(texto.contains(palavras[2].palavra + "\n"));
        assertTrue(texto.endsWith("_________________\n"));
    }

    @Test
    public void solveEncontraTodasAsPalavras() throws Exception
    {
        // Solve with no game in progress must neither throw nor open a dialog, since executa is
        // given no answers.
        executa(() -> gb.botoes[1].doClick());
        executa(() -> gb.botaoRadio[1].doClick(), OK);
        novoJogo();
        // After an English game, Solve marks every word as found and shows the end message once.
        List<String> msgs = executa(() -> gb.botoes[1].doClick(), OK);
        assertEquals(FIM_DE_JOGO, msgs.get(0));
        for(GBPalavras.Palavras p : gb.panelGame.palavras)assertTrue(p.encontrou);
    }

    @Test
    public void listasCompletasComSimENao() throws Exception
    {
        String antes = gb.panelListPort.objEditorPane.getText();
        // Answering No leaves the pane unchanged; Yes fills it with the words separated by spaces,
        // a blank line and then the count line.
        executa(() -> gb.botoes[2].doClick(), NAO);
        assertEquals(antes, gb.panelListPort.objEditorPane.getText());
        executa(() -> gb.botoes[2].doClick(), SIM);
        String texto = gb.panelListPort.objEditorPane.getText();
        // The words before the blank line, split on single spaces, must number exactly 15874,
        // matching the count in the last line.
        assertEquals(15874, texto.substring(0, texto.indexOf("\n\nQdade")).trim().split(" ").length);
        assertTrue(texto.endsWith("Qdade Palavras / Words Amount = 15874"));

        antes = gb.panelListIng.objEditorPane.getText();
        executa(() -> gb.botoes[3].doClick(), NAO);
        assertEquals(antes, gb.panelListIng.objEditorPane.getText());
        executa(() -> gb.botoes[3].doClick(), SIM);
        assertTrue(gb.panelListIng.objEditorPane.getText().endsWith("Qdade Palavras / Words Amount = 8113"));
    }

    @Test
    public void abaSelecionadaFicaVerde() throws Exception
    {
        // Only the selected tab turns green; all the others stay cyan.
        executa(() -> gb.tabPane.setSelectedIndex(3));
        for(int i = 0; i < 5; i++)assertEquals(i == 3 ? Color.green : Color.cyan, gb.tabPane.getBackgroundAt(i));
    }

    @Test
    public void infoAboutMostraAjudaERegras()
    {
        String texto = gb.panelListAbout.objEditorPane.getText();
        assertTrue(texto.contains("Select words source: português, english or from work area."));
        assertTrue(texto.contains("Rules for using the game  -  Regras para usar o jogo"));
        assertTrue(texto.contains("Você pode usar o jogo no seu lar ou no seu trabalho."));
    }

    @Test
    public void bolinhasLigamEDesligamOsEfeitos() throws Exception
    {
        executa(() -> gb.botaoRadio[1].doClick(), OK);
        novoJogo();
        GBPalavras.PanelGame p = gb.panelGame;
        // The effect toggles sit 10 pixels from the right edge, at y 10 for gems and y 38 for
        // rain.
        executa(cliquePixel(p.widthGame - 10, 10, MouseEvent.BUTTON1));
        assertTrue(p.booleanAtivaAnimacao);
        assertTrue(p.timerAnimacao.isRunning());
        assertTrue(p.taskAnimacao instanceof PanelGameRepaintListenerGems);
        // Turning rain on also switches gems off, which the next assertion checks.
        executa(cliquePixel(p.widthGame - 10, 38, MouseEvent.BUTTON1));
        assertTrue(p.booleanAtivaAnimacaoRain);
        assertFalse(p.booleanAtivaAnimacao);
        assertTrue(p.timerAnimacaoRain.isRunning());
        assertTrue(p.taskAnimacaoRain instanceof PanelGameRepaintListenerRain);
        executa(cliquePixel(p.widthGame - 10, 38, MouseEvent.BUTTON1));
        assertFalse(p.booleanAtivaAnimacaoRain);
        assertFalse(p.timerAnimacaoRain.isRunning());
        // Gems is off after rain switched it off, so the first click turns it on and the second
        // turns it off again.
        executa(cliquePixel(p.widthGame - 10, 10, MouseEvent.BUTTON1));
        executa(cliquePixel(p.widthGame - 10, 10, MouseEvent.BUTTON1));
        assertFalse(p.booleanAtivaAnimacao);
        assertFalse(p.timerAnimacao.isRunning());
    }

    @Test
    public void pasteClipboardColaNaWorkArea() throws Exception
    {
        // The system clipboard is set from the test thread, and pasteClipboard then runs on the
        // EDT.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("texto colado da area de transferencia"), null);
        executa(() -> gb.pasteClipboard());
        assertEquals("texto colado da area de transferencia", gb.panelListTrab.objEditorPane.getText());
    }

    @Test
    public void colocacaoNaoSobrepoeLetraDiferenteNemSaiDoTaboleiro() throws Exception
    {
        // palavras longas de poucas letras: muitos cruzamentos, muitos conflitos
        Random sorteio = new Random(1);
        // Seed 1 makes the input the same on every run: 20 words of 19 letters, each letter drawn
        // from A, B and C.
        StringBuilder texto = new StringBuilder();
        for(int k = 0; k < 20; k++)
        {
            for(int i = 0; i < 19; i++)texto.append((char)('A' + sorteio.nextInt(3)));
            texto.append(' ');
        }
        gb.panelListTrab.objEditorPane.setText(texto.toString());
        // Diagonal and Reverse are both on, so placement has eight directions to try.
        executa(() -> gb.botaoRadio[2].doClick(), OK);
        executa(() -> { gb.chequebox[0].setSelected(true); gb.chequebox[1].setSelected(true); });
        // metade das tentativas nao consegue colocar uma palavra: New Game tenta de novo
        for(int vez = 0; vez < 15; vez++)
        {
            // Each of the 15 games must place its words, leaving palavras non-null, and keep every
            // letter inside the board.
            novoJogo();
            assertNotNull(gb.panelGame.palavras);
            confereTaboleiro();
        }
    }

    @Test
    public void tamanhoMinimoCaiApos50SorteiosCurtos() throws Exception
    {
        // With the minimum at 5 while the source loads, both casas (5) and palavras (8) enter the
        // word list.
        executa(() -> gb.sliderTamPalavra.setValue(5));
        // sorteios repetidos de PALAVRAS, ja no jogo, nao zeram a contagem dos curtos
        gb.panelListTrab.objEditorPane.setText("casas palavras");
        executa(() -> gb.botaoRadio[2].doClick(), OK);
        // Raising the minimum to 7 leaves only PALAVRAS long enough, so a two-word game must fall
        // back: tamanhoPalavras ends at 5 while the slider still reads 7.
        executa(() -> gb.sliderTamPalavra.setValue(7));
        novoJogo();
        assertEquals(2, gb.panelGame.palavras.length);
        assertEquals(5, gb.tamanhoPalavras);
        assertEquals(7, gb.sliderTamPalavra.getValue());
    }

    @Test
    public void ultimaColunaEUltimaLinhaSaoSelecionaveis() throws Exception
    {
        // The board is 27 columns by 26 rows, so column 26 and row 25 are the last cell; the click
        // lands on its centre pixel.
        GBPalavras.PanelGame p = gb.panelGame;
        final int inicX = p.inicX;
        for(int vez = 0; vez < 2; vez++)
        {
            if(vez == 1) // de novo com o taboleiro mais afastado da borda do painel
            {
                SwingUtilities.invokeAndWait(() ->
                {
                    gb.setPreferredSize(new Dimension(gb.getWidth() + 100, gb.getHeight() + 100));
                    janela.pack();
                });
                // Growing the panel by 100 pixels must shift inicX by exactly 50.
                espera(() -> p.inicX == inicX + 50, "pintura no tamanho maior");
            }
            p.obtemSelecChar(p.inicX + 20 * 26 + 10, p.inicY + 20 * 25 + 10);
            assertEquals(26, gb.celulaX);
            assertEquals(25, gb.celulaY);
            p.obtemSelecChar(p.inicX + 10, p.inicY + 10);
            assertEquals(0, gb.celulaX);
            assertEquals(0, gb.celulaY);
        }
    }

    /**
     * New Game is run through executa with no answers, so any dialog it opens fails the test.
     */
    private void novoJogo() throws Exception
    {
        executa(() -> gb.botoes[0].doClick());
    }

    private void confereLista(int qdade)
    {
        assertEquals(qdade, gb.listaGeralPalavras.length);
        // Every entry must be 5 to 19 uppercase ASCII letters, with no accents, digits or spaces.
        for(String palavra : gb.listaGeralPalavras)assertTrue(palavra, palavra.matches("[A-Z]{5,19}"));
    }

    // cada letra de cada palavra esta, dentro do taboleiro, na celula que linhasColunas indica
    private void confereTaboleiro()
    {
        // Each word has 30 position slots; slots past the word's length hold -1 as their column.
        for(GBPalavras.Palavras p : gb.panelGame.palavras)
            for(int i = 0; i < 30; i++)
            {
                int[] c = p.linhasColunas[i];
                if(i >= p.palavra.length())
                {
                    assertEquals(-1, c[0]);
                    continue;
                }
                // Columns must fall in 0..26 and rows in 0..25, and taboleiroCompleto is indexed
                // column first, then row.
                assertTrue(p.palavra, c[0] >= 0 && c[0] < 27 && c[1] >= 0 && c[1] < 26);
                assertEquals(p.palavra, p.palavra.charAt(i), gb.taboleiroCompleto[c[0]][c[1]]);
            }
    }

    // passo de uma letra a seguinte, o mesmo ao longo de toda a palavra
    private int[] direcao(GBPalavras.Palavras p)
    {
        int[][] c = p.linhasColunas;
        // The step is taken from letters 0 and 1, so this assumes words of at least two letters.
        int[] d = {c[1][0] - c[0][0], c[1][1] - c[0][1]};
        for(int i = 1; i < p.palavra.length(); i++)
        {
            assertEquals(p.palavra, d[0], c[i][0] - c[i - 1][0]);
            assertEquals(p.palavra, d[1], c[i][1] - c[i - 1][1]);
        }
        // Each step component must lie in -1..1, and the two must not both be zero.
        assertTrue(Math.abs(d[0]) <= 1 && Math.abs(d[1]) <= 1 && (d[0] != 0 || d[1] != 0));
        return d;
    }

    private int[] celulaLivre()
    {
        // Scans row by row and returns the first cell that holds '*' in taboleiroBase, as {column,
        // row}.
        for(int j = 0; j < 26; j++)
            for(int i = 0; i < 27; i++)
                if(gb.taboleiroBase[i][j] == '*')return new int[]{i, j};
        // fail throws, so the return below is only there to satisfy the compiler.
        fail("taboleiro sem celula livre");
        return null;
    }

    // a lista de palavras do painel esquerdo e escrita em azul abaixo da linha vermelha (y 308)
    private boolean temTextoAzulNoPainelEsquerdo() throws Exception
    {
        // The panel is painted on the EDT into an off-screen image of its current size.
        final BufferedImage imagem = new BufferedImage(gb.buttomPanel.getWidth(), gb.buttomPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> gb.buttomPanel.paint(imagem.getGraphics()));
        // Scanning starts at y 312, just below the red line, with a few pixels of margin on each
        // edge, and looks for an exact Color.blue pixel.
        for(int y = 312; y < imagem.getHeight() - 4; y++)
            for(int x = 5; x < imagem.getWidth() - 5; x++)
                if(imagem.getRGB(x, y) == Color.blue.getRGB())return true;
        return false;
    }

    private MouseEvent evento(int tipo, int x, int y, int botao)
    {
        // Drag events carry BUTTON1_DOWN_MASK so the panel sees the button held; other events
        // carry no modifiers, a click count of 1 and no popup trigger.
        int mascara = tipo == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        return new MouseEvent(gb.panelGame, tipo, System.currentTimeMillis(), mascara, x, y, 1, false, botao);
    }

    // evento no centro da celula da letra de p
    private MouseEvent evento(int tipo, GBPalavras.Palavras p, int letra, int botao)
    {
        // Column and row become the centre pixel of the cell: 20 pixels per cell plus 10.
        return evento(tipo, gb.panelGame.inicX + 20 * p.linhasColunas[letra][0] + 10,
                      gb.panelGame.inicY + 20 * p.linhasColunas[letra][1] + 10, botao);
    }

    private Runnable cliquePixel(int x, int y, int botao)
    {
        // The event is built only when the Runnable runs on the EDT, but x and y are fixed when it
        // is created.
        return () -> gb.panelGame.dispatchEvent(evento(MouseEvent.MOUSE_CLICKED, x, y, botao));
    }

    private Runnable clique(int coluna, int linha, int botao)
    {
        // inicX and inicY are read on the calling thread when clique is called, not when the click
        // runs.
        return cliquePixel(gb.panelGame.inicX + 20 * coluna + 10, gb.panelGame.inicY + 20 * linha + 10, botao);
    }

    private void clicaPalavra(GBPalavras.Palavras p) throws Exception
    {
        for(int i = 0; i < p.palavra.length(); i++)
        {
            final int letra = i;
            // Each letter gets its own executa, so every click finishes before the next one is
            // sent.
            executa(() -> gb.panelGame.dispatchEvent(evento(MouseEvent.MOUSE_CLICKED, p, letra, MouseEvent.BUTTON1)));
        }
    }

    /**
     * Roda a acao no EDT, como um evento do usuario, e responde na ordem aos dialogos que ela
     * abre. Devolve as mensagens dos dialogos; falha se a acao lanca ou abre outro dialogo.
     */
    private List<String> executa(final Runnable acao, String... respostas) throws Exception
    {
        // fim is set even when the action throws, so the waits below still end; the error is
        // rethrown after the dialogs are handled.
        final AtomicBoolean fim = new AtomicBoolean(false);
        final AtomicReference<Throwable> erro = new AtomicReference<Throwable>();
        // invokeLater is used instead of invokeAndWait because a modal dialog keeps the action
        // from returning until it closes; waiting on it would leave no thread free to answer the
        // dialog.
        SwingUtilities.invokeLater(() ->
        {
            try
            {
                acao.run();
            }
            catch(Throwable t)
            {
                erro.set(t);
            }
            fim.set(true);
        });
        List<String> mensagens = new ArrayList<String>();
        for(String resposta : respostas)
        {
            // If the action ends without opening a dialog, dialogoAberto returns null and the
            // assertion below fails.
            espera(() -> dialogoAberto() != null || fim.get(), "dialogo");
            JOptionPane painel = dialogoAberto();
            assertNotNull("o dialogo esperado nao abriu", painel);
            mensagens.add(String.valueOf(painel.getMessage()));
            final JButton botao = procuraBotao(painel, resposta);
            assertNotNull(resposta, botao);
            final Window dialogo = SwingUtilities.getWindowAncestor(painel);
            // The click runs on the EDT; waiting for that dialog to hide stops the next round from
            // finding the same dialog again.
            SwingUtilities.invokeAndWait(() -> botao.doClick());
            espera(() -> !dialogo.isShowing(), "fechar o dialogo");
        }
        // Once the answers run out, the action must finish; any further dialog fails the test with
        // its message.
        espera(() -> fim.get() || dialogoAberto() != null, "fim da acao");
        JOptionPane aberto = dialogoAberto();
        if(aberto != null)fail("dialogo inesperado: " + aberto.getMessage());
        // The action's exception is wrapped in an AssertionError so that it fails the test.
        if(erro.get() != null)throw new AssertionError(erro.get());
        return mensagens;
    }

    private static JOptionPane dialogoAberto()
    {
        // Returns the first showing JDialog, with its first content component cast to JOptionPane,
        // or null when no dialog is showing.
        for(Window w : Window.getWindows())
            if(w instanceof JDialog && w.isShowing())
                return (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
        return null;
    }

    private static JButton procuraBotao(Container c, String texto)
    {
        // Depth-first search through nested containers for a JButton whose text matches exactly.
        for(Component filho : c.getComponents())
        {
            if(filho instanceof JButton && texto.equals(((JButton)filho).getText()))return (JButton)filho;
            if(filho instanceof Container)
            {
                JButton b = procuraBotao((Container)filho, texto);
                if(b != null)return b;
            }
        }
        return null;
    }

    private static void espera(BooleanSupplier condicao, String oque) throws Exception
    {
        // Polls every 10 milliseconds for up to 120 seconds; fail throws, which ends the loop.
        long limite = System.currentTimeMillis() + 120000;
        while(!condicao.getAsBoolean())
        {
            if(System.currentTimeMillis() > limite)fail("tempo esgotado: " + oque);
            Thread.sleep(10);
        }
    }
}
