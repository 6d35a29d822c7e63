/*
 * Implements a word-search puzzle as a Swing applet. The player picks a word source: a Portuguese
 * or English word list read from class-path resources, or words typed into the work-area tab. New
 * Game then draws distinct random words of at least the chosen length, lets each Palavras object
 * place its word on a 27-column by 26-row board, and fills the remaining cells with random
 * letters. Cells are chosen by left click or drag; each new cell gets the next number in
 * taboleiroSelec, and verificaCelulasSelecionadas compares that ordered path with every unfound
 * word's cells, keeping a matching prefix, marking a full match found, or clearing the path. The
 * applet instance owns all shared state (boards, word lists, slider settings), and every panel and
 * listener reaches it through a stored reference or as an inner class; two small balls at the game
 * panel's top right toggle timer-driven animations.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Nested static classes get this applet through their constructors. Palavras, SpecialEffectsGems,
 * EffectGem and SpecialEffectsRain are inner classes that read its fields directly, which is why
 * code inside the static classes creates them with gbPalavras.new.
 */
public class GBPalavras extends JApplet
{
    //variaveis do aplicativo. Qdade Palavras/Qdade Colunas/Qdade linhas
    public int qdadePalavras = 20;
    /**
     * Minimum word length for the next game, set by the 5 to 20 slider. geraNovoTaboleiro lowers
     * it during generation and processaTextoWorkArea filters typed words with it, so the radio
     * handler reloads it from the slider before building a new source.
     */
    public int tamanhoPalavras = 10;
    /**
     * Current word source, filled by lerArquivosTexto or processaTextoWorkArea. geraNovoTaboleiro
     * draws random indices from it and treats null or length zero as "no game possible".
     */
    public String listaGeralPalavras[];
    /**
     * Words chosen for the current game, one slot per qdadePalavras. Every slot is first set to an
     * empty string so the duplicate check can call equals on each one, and the array is sorted
     * once all words are placed.
     */
    public String listaPalavrasJogo[];
    /**
     * Column and row of the cell last hit by obtemSelecChar. The value -1 means the mouse was
     * outside every cell, and the mouse listeners stop on it.
     */
    public int celulaX = -1, celulaY = -1;      //posicao X e Y do caracter selecionado no taboleiro
    /**
     * Pixel origin of the board at the last hit test, set together with celulaX and celulaY. Here
     * too -1 marks a miss.
     */
    public int inicioX = -1, inicioY = -1;      //inicio das celulas do taboleiro
    /**
     * The board arrays are indexed [column][row], so these two sizes fix their dimensions; with
     * tamCelula 20 the drawn board is 540 by 520 pixels.
     */
    public int qdeColunasX = 27;               //quantidade de colunas do taboleiro
    public int qdeLinhasY = 26;                //quantidade de linhas do taboleiro
    public int tamCelula = 20;                 //tamanho da celula. Exibicao no Panel Game.
    /**
     * Number given to the most recently selected cell. Starting at -1 makes the first cell 0.
     * limpaSelecoes returns it to -1 so verificaCelulasSelecionadas can rebuild the path by
     * searching for 0, 1, 2 and so on.
     */
    public int sequenciaSelecao = -1;          //0, 1, 2, 3, .... cresce de um em um a medida que seleciona
    public String textoCompletoTodasPalavras;   //para exibicao do texto da lista completa de palavras
    /**
     * Board as drawn: the placed words from taboleiroBase plus random A to Z filler, rebuilt by
     * criaTaboleiroCompleto after each successful generation.
     */
    public char taboleiroCompleto[][] = new char[qdeColunasX][qdeLinhasY];//letras + palavras
    /**
     * Holds only the placed word letters, with '*' marking a free cell. colocaPalavraTaboleiro
     * lets a new word cross a cell only where the letters agree.
     */
    public char taboleiroBase[][] = new char[qdeColunasX][qdeLinhasY];//somente as palavras selecionadas
    /**
     * Selection order per cell, -1 when unselected; paint gives every cell that is not -1 a blue
     * background.
     */
    public int taboleiroSelec[][] = new int[qdeColunasX][qdeLinhasY];//selecoes que o usuario faz
    
    
    //variaveis do applet
    public JLabel labels[];
    public JButton botoes[];
    public JCheckBox chequebox[];
    public JSlider sliderQdade, sliderTamPalavra;
    public JCheckBox checkMousePos, checkMakeGrid;
    public Border bordaComposta1, bordaComposta2, bordaVermelha, raisedbevel, loweredbevel;
    public JPanel panelStatus;
    /**
     * Left control column; besides the controls, its paint draws the sorted list of words still
     * missing.
     */
    public ButtomPanel buttomPanel;
    public PanelGame panelGame;
    public PanelListIng panelListIng;
    public PanelListPort panelListPort;
    public PanelListTrab panelListTrab;
    public PanelListAbout panelListAbout;
    public JTabbedPane tabPane;
    public Dimension dimensao;
    public ButtonHandler buttonHandler;
    public CheckBoxHandler checkBoxHandler;
    public RadioButtomHandler radioButtomHandler;
    public OuvinteTabbedPane ouvinteTabbedPane;
    public ButtonGroup grupoBotoes;
    public JRadioButton botaoRadio[];
    /**
     * Source index: 0 for the Portuguese list, 1 for the English list, 2 for the work area, set by
     * the radio handler. New Game checks the radio buttons themselves, so this default of 0 does
     * not let a game start before a source is chosen.
     */
    public int botaoSelecionado = 0; //define dicionario Ingles / Portugues / WorkArea

        
    /**
     * Builds the whole interface once. Several later steps depend on the order of the calls here,
     * as noted below.
     */
    public void init()
    {
        Math.random();
    
        labels = new JLabel[6];
        botoes = new JButton[4];
        botaoRadio = new JRadioButton[3];
        chequebox = new JCheckBox[2];
        dimensao = new Dimension(110, 20);
        buttonHandler = new ButtonHandler();
        checkBoxHandler = new CheckBoxHandler();
        radioButtomHandler = new RadioButtomHandler();
        
        // PanelGame is created before the borders further down exist, so its text area gets a null
        // border at construction and receives bordaComposta2 later in this method.
        panelGame = new PanelGame(this);
        panelGame.setFocusable(true);
        panelGame.requestFocusInWindow();
        panelGame.setBackground(Color.white);
        // Loads the ball icons and the 45 gem images. It must run before the tabs are added,
        // because every addTab below uses iconRedBall; a missing gem image ends the program inside
        // this call.
        panelGame.gbCarga();
        
        panelListIng = new PanelListIng(this);
        panelListPort = new PanelListPort(this);
        panelListTrab = new PanelListTrab(this);
        panelListAbout = new PanelListAbout(this);

        // Tab indices follow the order of addTab: 0 game, 1 work area, 2 about, 3 Portuguese list,
        // 4 English list. The tooltip and colour code below relies on that order.
        tabPane = new JTabbedPane();
        tabPane.addTab("Game", panelGame.iconRedBall, panelGame);
        tabPane.addTab("Work Area", panelGame.iconRedBall, panelListTrab);
        tabPane.addTab("Info-About", panelGame.iconRedBall, panelListAbout);
        tabPane.addTab("Lista Português", panelGame.iconRedBall, panelListPort);
        tabPane.addTab("English List", panelGame.iconRedBall, panelListIng);
        
        // The change listener restyles the tabs on every selection; the start-up colours set just
        // below do the same for tab 0, since the game tab is open at start.
        ouvinteTabbedPane = new OuvinteTabbedPane();
        tabPane.addChangeListener(ouvinteTabbedPane);   //addListener ativa stateChanged

        tabPane.setToolTipTextAt( 0, "Game Area - Área do Jogo" );
        tabPane.setToolTipTextAt( 1, "Work Area - Área de Trabalho" );
        tabPane.setToolTipTextAt( 2, "About - Information - Rules" );
        tabPane.setToolTipTextAt( 3, "Área para exibir palavras Portuguesas" );
        tabPane.setToolTipTextAt( 4, "Area to display English words" );

        // Tabs 1 to 4 get the unselected colours, then tab 0 is styled as the selected one.
        for(int i = 1; i < 5; i++) //exceto tab 0
        {
            tabPane.setBackground( Color.cyan );
            tabPane.setBackgroundAt( i, Color.cyan );
            tabPane.setForegroundAt( i, Color.red );
        }
        tabPane.setBackground( Color.green );
        tabPane.setBackgroundAt( 0, Color.green );
        tabPane.setForegroundAt( 0, Color.red );

        //painel inferior com dados
        panelStatus = new JPanel();
        // The status bar holds a single label. labels[0] is later reassigned to the word-count
        // label, but the status bar keeps this first JLabel because it was already added.
        panelStatus.setLayout(new GridLayout(1, 1) );
        labels[0]= new JLabel("Caça Palavras - Words Hunting by Pedro Exemplo -- autor@cacapalavras.example -- http://cacapalavras.example/");
        labels[0].setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        labels[0].setHorizontalAlignment( SwingConstants.CENTER );
        panelStatus.add(labels[0]);
        
        //painel com controles - botoes, checkbox, etc
        buttomPanel = new ButtomPanel(this);
        // BoxLayout along Y stacks the controls. Each control is fixed to 110 by 20 by
        // setDimensoes and centred with alignment 0.5, and the rigid areas provide the vertical
        // gaps.
        buttomPanel.setLayout(new BoxLayout( buttomPanel, BoxLayout.Y_AXIS ) );

        // bordaComposta2 is a red line around a raised-then-lowered bevel. It is shared by the
        // main panels and the popup text area.
        Border border = BorderFactory.createLineBorder(Color.red);
        raisedbevel = BorderFactory.createRaisedBevelBorder();
        loweredbevel = BorderFactory.createLoweredBevelBorder();
        bordaComposta1 = BorderFactory.createCompoundBorder( raisedbevel, loweredbevel );
        bordaComposta2 = BorderFactory.createCompoundBorder( border, bordaComposta1 );
        
        // The ButtonGroup keeps at most one source radio selected. None is selected at start, and
        // New Game checks for that.
        grupoBotoes = new ButtonGroup();
        botaoRadio[0] = new JRadioButton( "Português" );
        botaoRadio[1] = new JRadioButton( "English" );
        botaoRadio[2] = new JRadioButton( "Work Area" );
        for(int i = 0; i < 3; i++)botaoRadio[i].addItemListener(radioButtomHandler);
        for(int i = 0; i < 3; i++)
        {
            grupoBotoes.add(botaoRadio[i]);
            buttomPanel.add(Box.createRigidArea( new Dimension( 70, 1 ) ));
            botaoRadio[i].setBorder( raisedbevel );
            botaoRadio[i].setAlignmentX(0.5f);
            setDimensoes(botaoRadio[i]);
            buttomPanel.add(botaoRadio[i]);
        }
        
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 5 ) ));
        // Word-count label; from here on labels[0] refers to it, and the quantity slider rewrites
        // its text.
        labels[0]= new JLabel("Words: 20");
        labels[0].setBorder( loweredbevel );
        labels[0].setHorizontalAlignment( SwingConstants.CENTER );
        labels[0].setForeground(Color.blue);
        labels[0].setAlignmentX(0.5f);
        labels[0].setEnabled(true);
        setDimensoes(labels[0]);
        buttomPanel.add(labels[0]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 1 ) ));
        // Word-count slider from 1 to 20, starting at 20 to match the qdadePalavras default.
        sliderQdade = new JSlider( SwingConstants.HORIZONTAL, 1, 20, 20 );
        sliderQdade.setMajorTickSpacing( 2 );
        sliderQdade.setPaintTicks( false );
        setDimensoes(sliderQdade);
        sliderQdade.setAlignmentX(0.5f);
        sliderQdade.setEnabled(true);
        sliderQdade.addChangeListener(
            new ChangeListener()
            {
                //controla o JSlider de qdade de palavras
                public void stateChanged( ChangeEvent event )
                {
                    // The new value only affects the next New Game; the current board is not
                    // regenerated.
                    qdadePalavras = sliderQdade.getValue();
                    // The label language alternates with parity: 12 shows "Words: 12", 13 shows
                    // "Palavras: 13".
                    if((qdadePalavras % 2) == 0)labels[0].setText( "Words: " + qdadePalavras );
                    else labels[0].setText( "Palavras: " + qdadePalavras );
                    //atualiza visualizacao das butoes e labels e do "taboleiro"
                    repaint();
                    // Focus goes back to the game panel so it keeps receiving key events after the
                    // slider has been used.
                    panelGame.requestFocusInWindow();
                }
            }
        );
        buttomPanel.add(sliderQdade);
        
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 3 ) ));
        labels[1]= new JLabel("Size>= 10");
        labels[1].setBorder( loweredbevel );
        labels[1].setHorizontalAlignment( SwingConstants.CENTER );
        labels[1].setForeground(Color.blue);
        labels[1].setAlignmentX(0.5f);
        labels[1].setEnabled(true);
        setDimensoes(labels[1]);
        buttomPanel.add(labels[1]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 1 ) ));
        // Minimum-size slider from 5 to 20, starting at 10 to match the tamanhoPalavras default.
        sliderTamPalavra = new JSlider( SwingConstants.HORIZONTAL, 5, 20, 10 );
        sliderTamPalavra.setMajorTickSpacing( 2 );
        sliderTamPalavra.setPaintTicks( false );
        setDimensoes(sliderTamPalavra);
        sliderTamPalavra.setAlignmentX(0.5f);
        sliderTamPalavra.setEnabled(true);
        sliderTamPalavra.addChangeListener(
            new ChangeListener()
            {
                //controla o JSlider de tamanho de palavras
                public void stateChanged( ChangeEvent event )
                {
                    tamanhoPalavras = sliderTamPalavra.getValue();
                    // Same parity rule as the count label: 10 gives "Size>= 10", 11 gives
                    // "Tamanho>= 11".
                    if((tamanhoPalavras % 2) == 0)labels[1].setText( "Size>= " + tamanhoPalavras );
                    else labels[1].setText( "Tamanho>= " + tamanhoPalavras );
                    //atualiza visualizacao
                    repaint();
                    panelGame.requestFocusInWindow();
                }
            }
        );
        buttomPanel.add(sliderTamPalavra);
        
        // Diagonal lets colocaPalavraTaboleiro choose diagonal placement, and Reverse lets words
        // run right to left or bottom to top. Both boxes are read only when a word is placed, so a
        // change applies from the next New Game.
        chequebox[0] = new JCheckBox("Diagonal");
        chequebox[1] = new JCheckBox("Reverse");
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 5 ) ));
        chequebox[0].setBorder( raisedbevel );
        chequebox[0].setAlignmentX(0.5f);
        chequebox[0].setSelected(false);
        setDimensoes(chequebox[0]);
        buttomPanel.add(chequebox[0]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 70, 2 ) ));
        chequebox[1].setBorder( raisedbevel );
        chequebox[1].setAlignmentX(0.5f);
        chequebox[1].setSelected(false);
        setDimensoes(chequebox[1]);
        buttomPanel.add(chequebox[1]);

        buttomPanel.add(Box.createRigidArea( new Dimension( 100, 6 ) ));
        // The order of botoes matters: ButtonHandler tells the four actions apart by comparing the
        // event source with botoes[0] to botoes[3].
        botoes[0] = new JButton("New Game");
        botoes[0].setBorder( raisedbevel );
        botoes[0].setAlignmentX(0.5f);
        botoes[0].addActionListener(buttonHandler);
        setDimensoes(botoes[0]);
        buttomPanel.add(botoes[0]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 100, 3 ) ));
        botoes[1] = new JButton("Solve-Solucão");
        botoes[1].setBorder( raisedbevel );
        botoes[1].setAlignmentX(0.5f);
        botoes[1].addActionListener(buttonHandler);
        setDimensoes(botoes[1]);
        buttomPanel.add(botoes[1]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 100, 3 ) ));
        botoes[2] = new JButton("Lista Português");
        botoes[2].setBorder( raisedbevel );
        botoes[2].setAlignmentX(0.5f);
        botoes[2].addActionListener(buttonHandler);
        setDimensoes(botoes[2]);
        buttomPanel.add(botoes[2]);
        buttomPanel.add(Box.createRigidArea( new Dimension( 100, 3 ) ));
        botoes[3] = new JButton("English List");
        botoes[3].setBorder( raisedbevel );
        botoes[3].setAlignmentX(0.5f);
        botoes[3].addActionListener(buttonHandler);
        setDimensoes(botoes[3]);
        buttomPanel.add(botoes[3]);
        
        buttomPanel.setBorder(bordaComposta2);
        panelStatus.setBorder(bordaComposta2);
        panelGame.setBorder(bordaComposta2);
        // Sets the popup text area's border again, now that bordaComposta2 exists.
        panelGame.textAreaPalavras.setBorder(bordaComposta2);
        panelListTrab.setBorder(bordaComposta2);
        panelListAbout.setBorder(bordaComposta2);
        
        //painel principal
        getContentPane().setLayout( new BorderLayout() );
        // West holds the controls, the centre holds the tabs, and south holds the status bar.
        getContentPane().add(buttomPanel, BorderLayout.WEST );
        getContentPane().add(tabPane, BorderLayout.CENTER );
        getContentPane().add(panelStatus, BorderLayout.SOUTH );
        buttomPanel.setSize(100, 500);
        panelGame.setSize(600, 500);
        panelGame.requestFocusInWindow();
        repaint();
    }

    
    class CheckBoxHandler implements ItemListener
    {
        public void itemStateChanged( ItemEvent event )
        {
            if ((event.getSource() == checkMousePos) && (event.getStateChange() == ItemEvent.SELECTED) )
            {}
            if ( (event.getSource() == checkMakeGrid ) && (event.getStateChange() == ItemEvent.SELECTED) )
            {}
            
            panelGame.requestFocusInWindow();
        }
    } //fim da classe
    
    /**
     * Switches the word source. The slider values are read back into the fields because
     * geraNovoTaboleiro may have capped qdadePalavras or lowered tamanhoPalavras during the
     * previous game. Setting palavras to null and writing "***" into the list ends the old game:
     * mouse selection, Solve and the word-list painting all ignore a null palavras.
     */
    class RadioButtomHandler implements ItemListener
    {
        public void itemStateChanged( ItemEvent event )
        {
            // Each branch tests the radio state rather than the event, so the work runs for
            // whichever radio is selected when an item event arrives.
            if(botaoRadio[0].isSelected() ) //0-Portugues 1-English 2-Work Area
            {
                qdadePalavras = sliderQdade.getValue();
                tamanhoPalavras = sliderTamPalavra.getValue();
                botaoSelecionado = 0;
                String espaco = "\n\n";
                String portug = "Atencão - o arquivo com as palavras em Português contém perto de 16.000 palavras.";
                String engli = "Attention - file with portuguese words has around 16.000 words.";
                String mens = portug + espaco + engli;
                panelGame.palavras = null;
                panelGame.textAreaPalavras.setText("***");
                JOptionPane.showMessageDialog(null,
                                              mens,
                                              "Caça Palavras - Words Hunting by Pedro Exemplo",
                                              JOptionPane.INFORMATION_MESSAGE);
                // lerArquivosTexto sizes its array only for these exact literals, so the name
                // passed here must be the same literal it compares against.
                lerArquivosTexto("LISTA PALAVRAS PORTUGUÊS 15893.TXT");
                repaint();
            }
            
            if(botaoRadio[1].isSelected())  //0-Portugues 1-English 2-Work Area
            {   
                qdadePalavras = sliderQdade.getValue();
                tamanhoPalavras = sliderTamPalavra.getValue();
                botaoSelecionado = 1;
                String espaco = "\n\n";
                String portug = "Atencão - o arquivo com as palavras em Inglês contém perto de 8200 palavras.";
                String engli = "Attention - file with english words has around 8200 words.";
                String mens = engli + espaco + portug;
                panelGame.palavras = null;
                panelGame.textAreaPalavras.setText("***");
                JOptionPane.showMessageDialog(null,
                                              mens,
                                              "Caça Palavras - Words Hunting by Pedro Exemplo",
                                              JOptionPane.INFORMATION_MESSAGE);                
                lerArquivosTexto("LISTA PALAVRAS INGLÊS 8118.TXT");
                repaint();
            }

            if(botaoRadio[2].isSelected() )  //0-Portugues 1-English 2-Work Area
            {
                qdadePalavras = sliderQdade.getValue();
                tamanhoPalavras = sliderTamPalavra.getValue();
                panelGame.palavras = null;
                panelGame.textAreaPalavras.setText("***");
                botaoSelecionado = 2;
                // The source becomes the words typed in the work-area tab, filtered by the
                // tamanhoPalavras value just read from the slider.
                panelListTrab.processaTextoWorkArea();
                repaint();
            }
            panelGame.requestFocusInWindow();
        }
    }
    
    //ajusta as dimensoes de JButton, JLabel, JCheckBox, JSlider e JTextArea
    public void setDimensoes(Object ob) 
    {
        // Only the five listed component types are resized; any other object passes through
        // unchanged. Setting minimum, preferred and maximum to the same 110 by 20 keeps BoxLayout
        // from stretching a control across the column.
        if (ob instanceof JButton)
        {
            JButton b = (JButton)ob;
            b.setMinimumSize(dimensao);  
            b.setPreferredSize(dimensao);
            b.setMaximumSize(dimensao);
            b.setSize(dimensao);
        }
        else if (ob instanceof JLabel)
        {
            JLabel b = (JLabel)ob;
            b.setMinimumSize(dimensao);  
            b.setPreferredSize(dimensao);
            b.setMaximumSize(dimensao);
            b.setSize(dimensao);
        }
        else if (ob instanceof JCheckBox)
        {
            JCheckBox b = (JCheckBox)ob;
            b.setMinimumSize(dimensao);  
            b.setPreferredSize(dimensao);
            b.setMaximumSize(dimensao);
            b.setSize(dimensao);
        }
        else if (ob instanceof JSlider)
        {
            JSlider b = (JSlider)ob;
            b.setMinimumSize(dimensao);  
            b.setPreferredSize(dimensao);
            b.setMaximumSize(dimensao);
            b.setSize(dimensao);
        }
        else if (ob instanceof JTextArea)
        {
            JTextArea b = (JTextArea)ob;
            b.setMinimumSize(dimensao);  
            b.setPreferredSize(dimensao);
            b.setMaximumSize(dimensao);
            b.setSize(dimensao);
        }
    }    //fim do metodo
    
    /**
     * Dispatches the four control buttons by event source.
     */
    class ButtonHandler implements ActionListener
    {
        public void actionPerformed( ActionEvent event )
        {
            //se New Game 
            if(event.getSource() == botoes[0] )
            {
                // New Game needs a chosen source; with no radio selected it does nothing.
                if(!botaoRadio[0].isSelected() && 
                   !botaoRadio[1].isSelected() && 
                   !botaoRadio[2].isSelected())return;
                   
                // geraNovoTaboleiro writes "***" into the list text area when a word could not be
                // placed, so the board is rebuilt until a generation succeeds. With an empty
                // work-area list, geraNovoTaboleiro returns at once, the loop stops because the
                // length is 0, and palavras stays null.
                do
                {
                    panelGame.geraNovoTaboleiro();
                }
                while(panelGame.textAreaPalavras.getText().equals("***") && listaGeralPalavras.length > 0); //se tem ***, refaz
                // palavras is null when nothing was generated, and the rest of the program then
                // keeps treating the game as absent.
                if(panelGame.palavras == null)return;
                // Refreshes the popup word list and clears any selection left from the previous
                // board, whose cells no longer refer to anything.
                panelGame.atualizaPopupMenu();
                panelGame.limpaSelecoes();
                panelGame.requestFocusInWindow();
                repaint();
            }
            
            //se Solução
            if(event.getSource() == botoes[1] )
            {
                // Solve needs a game. Marking every word found makes the yellow background cover
                // all words and the lists show only underscores; atualizaPopupMenu then also shows
                // the all-words-found message.
                if(panelGame.palavras == null)return;
                if(panelGame.palavras.length == 0)return;
                int qdade = panelGame.palavras.length;
                for(int i = 0; i < qdade; i++)panelGame.palavras[i].encontrou = true;
                panelGame.atualizaPopupMenu();
                panelGame.limpaSelecoes();
                repaint();
                panelGame.requestFocusInWindow();
            }
            
            //se Lista Português
            if(event.getSource() == botoes[2] )
            {
                String msgPortugues = "O arquivo com as palavras em Português contém perto de 16.000 palavras.";
                String msgInglesAux = "\nStrings em Java são Objetos, e concatenar as linhas do arquivo é um processo lento.";
                String msg = msgPortugues + msgInglesAux;
                String espaco = "\n";
                String portug = "Demora alguns minutos. Você quer continuar ?";
                msg = msg + espaco + portug;
                // Only an explicit No cancels. Closing the dialog returns CLOSED_OPTION, and the
                // list is loaded anyway.
                int resposta = JOptionPane.showOptionDialog(null,
                                                            msg,
                                                            "Caça Palavras - Words Hunting by Pedro Exemplo",
                                                             JOptionPane.YES_NO_OPTION,
                                                             JOptionPane.QUESTION_MESSAGE,
                                                             null,
                                                             null,
                                                             null);
                if(resposta == JOptionPane.NO_OPTION)return;
                // The whole file is concatenated into one string for display, which is why the
                // dialog warns about the time taken.
                lerArquivosTextoExibir("LISTA PALAVRAS PORTUGUÊS 15893.TXT", panelListPort.objEditorPane );
            }

            //se English List
            if(event.getSource() == botoes[3] )
            {
                String msgIngl = "File with english words has around 8200 words.";
                String msgInglesAux = "\nStrings on Java are Objects, and to concatenate file lines is slow.";
                String msg = msgIngl + msgInglesAux;
                String espaco = "\n";
                String portug = "This can take some minutes. Do you want to do this ?";
                msg = msg + espaco + portug;
                int resposta = JOptionPane.showOptionDialog(null,
                                                            msg,
                                                            "Caça Palavras - Words Hunting by Pedro Exemplo",
                                                             JOptionPane.YES_NO_OPTION,
                                                             JOptionPane.QUESTION_MESSAGE,
                                                             null,
                                                             null,
                                                             null);
                if(resposta == JOptionPane.NO_OPTION)return;
                lerArquivosTextoExibir("LISTA PALAVRAS INGLÊS 8118.TXT", panelListIng.objEditorPane );
            }
            return;
        }  //fim actionPerformed
    } //fim da classe
    
    public void pasteClipboard() 
    {
        String text = null;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Clipboard clipboard = toolkit.getSystemClipboard();
        Transferable contents = clipboard.getContents(this);  
        try
        {
            text = (String) contents.getTransferData(DataFlavor.stringFlavor);
        }
        catch (Exception e)
        {
            text = contents.toString();
        }
        panelListTrab.objEditorPane.setText(text);
    }
    
    //String listaGeralPalavras[] - tamanho maximo da lista, arquivo portugues 15874, ingles 8113
    public void lerArquivosTexto(String nomeArquivo) 
    {
        // The delimiters are the standard whitespace characters, so each whitespace-separated
        // token becomes one entry.
        String espaco = " \n\r\t\f";
        String textoA = "";
        String textoB = "";
        listaGeralPalavras = null;
        // The arrays are sized to the token counts of the two resources, 15874 and 8113. The ==
        // tests match because callers pass these same literals and Java interns string literals;
        // any other name leaves listaGeralPalavras null.
        if(nomeArquivo == "LISTA PALAVRAS PORTUGUÊS 15893.TXT")listaGeralPalavras = new String[15874];
        if(nomeArquivo == "LISTA PALAVRAS INGLÊS 8118.TXT")listaGeralPalavras = new String[8113];
        int indice = 0;
        
	// try-with-resources closes the reader and the stream even when reading fails. Any exception
	// is only printed, and the entries read so far remain in the array.
	try(InputStream objLocal = getClass().getResourceAsStream( nomeArquivo );
            BufferedReader leitura = new BufferedReader(new InputStreamReader(objLocal)))
	{
            String texto = null;
            while((texto = leitura.readLine()) != null)
            {
                StringTokenizer stringToken = new StringTokenizer(texto,espaco);
                while(stringToken.hasMoreTokens())       //tem algo a processar?
                {                    
                    String palavra = stringToken.nextToken(); //obtem proxima palavra
                    // indice counts tokens across all lines, so the entry order follows the file.
                    listaGeralPalavras[indice] = palavra;
                    indice++;
                }
            }
	}
	catch(Exception e) 
        {
            e.printStackTrace(); 
        }
    }
    
    public void lerArquivosTextoExibir(String nomeArquivo, JEditorPane local) 
    {
        String espaco = " \n\r\t\f";
        // The display text is rebuilt from empty on each call, so loading a list twice does not
        // double it.
        textoCompletoTodasPalavras = "";
        long qdadePalavrasTotais = 0;
	try(InputStream objLocal = getClass().getResourceAsStream( nomeArquivo );
            BufferedReader leitura = new BufferedReader(new InputStreamReader(objLocal)))
	{
            
            String texto = null;
            while((texto = leitura.readLine()) != null)
            {
                // Each line is tokenized only to count its words; the line itself is appended
                // whole.
                StringTokenizer stringToken = new StringTokenizer(texto,espaco);
                while(stringToken.hasMoreTokens())       //tem algo a processar?
                {                    
                    stringToken.nextToken(); //obtem proxima palavra
                    qdadePalavrasTotais++;
                }
                // Lines are joined with a leading space, so line breaks in the file become spaces
                // and the result starts with a space. Each concatenation copies all the text
                // gathered so far, so the time grows with the square of the file length.
                textoCompletoTodasPalavras = textoCompletoTodasPalavras + " " + texto;
            }
	}
	catch(Exception e) 
        {
            e.printStackTrace(); 
        }
        // The word count is appended even when reading failed, so a missing resource shows a count
        // of 0.
        textoCompletoTodasPalavras = textoCompletoTodasPalavras + "\n\n" + "Qdade Palavras / Words Amount = " +qdadePalavrasTotais;        
        local.setText(textoCompletoTodasPalavras);
    }
    
    //destaca a aba selecionada
    class OuvinteTabbedPane implements ChangeListener
    {
        /**
         * Every tab is reset to a cyan background and red text, then the selected index is painted
         * green. The bound 5 matches the five tabs added in init.
         */
        public void stateChanged( ChangeEvent event )
        {
            if(event.getSource() == tabPane )
            {
                int indice = tabPane.getSelectedIndex(); 
                for(int i = 0; i < 5; i++)
                { 
                    tabPane.setBackground(Color.cyan );
                    tabPane.setBackgroundAt(i, Color.cyan );
                    tabPane.setForegroundAt(i, Color.red );
                }
                tabPane.setBackground(Color.green );
                tabPane.setBackgroundAt(indice, Color.green );
                tabPane.setForegroundAt(indice, Color.red );
            }
        }
    }
    
    //mostra palavras que faltam encontrar
    static class ButtomPanel extends JPanel
    {
        private final GBPalavras gbPalavras;
        
        public ButtomPanel(GBPalavras gb) 
        {
            gbPalavras = gb;
        }
        
        /**
         * Draws after super.paint so the list appears over the panel's own painting, and draws
         * nothing extra while there is no game. The list starts below a red line at y 308 and
         * moves down in 13-pixel steps, so with 20 words the last one sits at y 565 (318 + 19 ×
         * 13).
         */
        public void paint(Graphics g)
        {
            super.paint(g);
            Graphics2D g2D = (Graphics2D)g;
            if(gbPalavras.panelGame.palavras == null)return;
            g2D.setFont(new Font( "Arial", Font.PLAIN, 10 ) );
            g2D.setColor(Color.red);
            g2D.drawLine(5, 308, 113, 308);
            g2D.setColor(Color.blue);
            int y = 318;
            int qdade = gbPalavras.panelGame.palavras.length;
            String[] sPalavras = new String[qdade];
            // Found words become 18 underscores. Since '_' sorts after 'A' to 'Z', found entries
            // move to the end when the words are upper case.
            for(int j = 0; j < qdade; j++)
            { 
                if(gbPalavras.panelGame.palavras[j].encontrou == false)
                    sPalavras[j] = gbPalavras.panelGame.palavras[j].palavra;
                else
                    sPalavras[j] = "__________________";
            }
            //ordena - bublesort
            for (int i = 0; i < qdade; i++)     //externo
            {          
	        // A simple exchange sort: position i ends up with the smallest remaining string by
	        // compareTo, giving ascending order.
	        for (int j = i + 1; j < qdade; j++) //interno 
                {
                    if (sPalavras[i].compareTo(sPalavras[j]) > 0)
                    {
                        String tmp = sPalavras[i];
                        sPalavras[i] = sPalavras[j];
                        sPalavras[j] = tmp;
                    }
                }
            }
            for(int j = 0; j < qdade; j++)
            {
                g2D.drawString(sPalavras[j], 7, y);
                y += 13;
            }
        }//fim - paint
    }//fim - buttomPanel
    
    /**
     * Game tab panel. paint draws the board, highlights and animations; the mouse listeners call
     * obtemSelecChar and verificaCelulasSelecionadas; geraNovoTaboleiro builds a new board.
     * widthGame, heightGame, inicX and inicY are set only by paint, so hit tests and effects rely
     * on at least one paint having happened.
     */
    static class PanelGame extends JPanel
    {
	public OuvinteMouseMotion ouvinteMouseMotion;
	public OuvinteMouse       ouvinteMouse;
	public OuvinteTeclado     ouvinteTeclado;
        /**
         * Last mouse position, recorded on press and on move.
         */
        public int posXMouse, posYMouse;
	/**
	 * Top-left pixel of the board, centred in the panel by paint and read by obtemSelecChar.
	 */
	public int inicX, inicY;
        public int widthGame, heightGame;
	/**
	 * Frame counter from 0 to 3 that picks the ball colour while an animation runs.
	 */
	public int contaBolas;
	/**
	 * Words of the current game. null means there is no game, and every input handler checks that
	 * first.
	 */
	public Palavras[] palavras;	
        public SpecialEffectsGems specialEffectsGems;
        /**
         * Gems of the falling-gem effect, allocated by the SpecialEffectsGems constructor.
         */
        public EffectGem[] effectGem;
        public BufferedImage imagemEffectGems, imagemEffectGemsTemp;
        public Graphics2D gema2D;
        public SpecialEffectsRain specialEffectsRain;
        /**
         * imagens holds the 45 loaded gem images and imagensMini their half-size copies, which
         * EffectGem draws.
         */
        public Image  imagens[], imagensMini[];
        public Image tempImagem;
        /**
         * booleanAtivaAnimacao and booleanAtivaAnimacaoRain tell paint which effect to draw and
         * which ball to cycle; the mouse handler clears one whenever it sets the other.
         */
        public boolean booleanEffectGems, booleanAtivaAnimacao, booleanAtivaAnimacaoRain;
        public ImageIcon iconRedBall, iconBlueBall, iconGreenBall, iconYellowBall;
        public BufferedImage bufImage;
        /**
         * Timers are created on the first click on a ball and reused afterwards.
         */
        public Timer timerAnimacao, timerAnimacaoRain;
        public ActionListener taskAnimacao, taskAnimacaoRain;
        /**
         * Sorted word list shown inside the popup. Its text "***" also serves as a flag meaning
         * that generation failed or that no game exists.
         */
        public JTextArea textAreaPalavras;
        public JPopupMenu popup;
        private final GBPalavras gbPalavras;

        /**
         * Only wires the listeners and the popup; the images and icons come from gbCarga, which
         * init calls right after construction.
         */
        public PanelGame(GBPalavras gb)
	{
            gbPalavras = gb;
	    contaBolas = 0;
            booleanEffectGems = true;
            booleanAtivaAnimacao = false;
            booleanAtivaAnimacaoRain = false;
	    ouvinteMouseMotion = new OuvinteMouseMotion(gbPalavras);
	    ouvinteMouse       = new OuvinteMouse(gbPalavras);
	    ouvinteTeclado     = new OuvinteTeclado(gbPalavras);
            
            textAreaPalavras = new JTextArea( "***" );
            textAreaPalavras.setBackground( Color.cyan );
            textAreaPalavras.setForeground( Color.red );
            textAreaPalavras.setEditable( false );
            textAreaPalavras.setBorder(gbPalavras.bordaComposta2);
            // The popup's only item is the text area, so showing the popup shows the word list.
            popup = new JPopupMenu();
            popup.add(textAreaPalavras);
            
            // The 45 slots match the 45 numbered images loaded by gbCarga.
            imagens = new Image[45];
            imagensMini = new Image[45];
            addMouseListener(ouvinteMouse);
            addMouseMotionListener(ouvinteMouseMotion);
            addKeyListener(ouvinteTeclado);
            setBackground( Color.white );
            revalidate();            
	}
	
	/**
	 * Recomputes the board origin on every paint, so the grid stays centred after a resize.
	 */
	public void paint(Graphics g)
	{
	    Graphics2D g2D = (Graphics2D) g;
	    int i;
            int widthA = 2;
            int widthB = 0;
            super.paint(g);
            setBackground( Color.lightGray);
            widthGame = getWidth();
            heightGame = getHeight();          
	    int width = getWidth();
	    int height = getHeight();
	    // 27 columns × 20 = 540 and 26 rows × 20 = 520 pixels.
	    int larguraTotal = gbPalavras.qdeColunasX * gbPalavras.tamCelula;       //larg * 20
	    int alturaTotal = gbPalavras.qdeLinhasY * gbPalavras.tamCelula;         //altu * 20;
            
            // desenhar bolinha vermelha, verde, azul, amarela ao alto e a direita.
            // bolinha ao lado da barra de rolagem
	    if(!booleanAtivaAnimacao)g2D.drawImage(iconRedBall.getImage(), widthGame-19, 6, null);
	    else
	    {
		// Each repaint advances the counter, so the top ball cycles red, green, blue, yellow while
		// the gem effect runs.
		contaBolas++;
		if(contaBolas == 4)contaBolas = 0;
		if(contaBolas == 0)g2D.drawImage(iconRedBall.getImage(), widthGame-19, 6, null);
		if(contaBolas == 1)g2D.drawImage(iconGreenBall.getImage(), widthGame-19, 6, null);
		if(contaBolas == 2)g2D.drawImage(iconBlueBall.getImage(), widthGame-19, 6, null);
		if(contaBolas == 3)g2D.drawImage(iconYellowBall.getImage(), widthGame-19, 6, null);
	    }
            
            // desenhar bolinha vermelha, verde, azul, amarela. ao alto e a direita 
            // bolinha ao lado da barra de rolagem
	    if(!booleanAtivaAnimacaoRain)g2D.drawImage(iconRedBall.getImage(), widthGame-19, 30, null);
	    else
	    {
		// The second ball shares the same counter for the rain effect. The click handler never
		// leaves both flags set, so the counter advances once per repaint.
		contaBolas++;
		if(contaBolas == 4)contaBolas = 0;
		if(contaBolas == 0)g2D.drawImage(iconRedBall.getImage(), widthGame-19, 30, null);
		if(contaBolas == 1)g2D.drawImage(iconGreenBall.getImage(), widthGame-19, 30, null);
		if(contaBolas == 2)g2D.drawImage(iconBlueBall.getImage(), widthGame-19, 30, null);
		if(contaBolas == 3)g2D.drawImage(iconYellowBall.getImage(), widthGame-19, 30, null);
	    }
            
	    // Centres the board. For a 600 by 560 panel, inicX = (600 − 540) / 2 = 30 and inicY = (560
	    // − 520) / 2 = 20.
	    inicX = (width - larguraTotal) / 2;
	    inicY = (height - alturaTotal) / 2;
	    
	    g2D.setFont(new Font( "Arial", Font.PLAIN, 12 ) );
            
	    //desenhar linhas verticais em azul
	    g2D.setColor(Color.blue);
	    g2D.setStroke(new BasicStroke(1.0f));
	    // Lines start 18 pixels into the first cell and repeat every 20, just past the 17-pixel
	    // highlight squares, so each letter and its highlight lie between consecutive lines.
	    for(i = inicX + 18; i < inicX + larguraTotal; i += gbPalavras.tamCelula)
	    	g2D.drawLine(i,inicY,i,inicY + alturaTotal); //linha desenhada abaixo do limite inferior
			
	    //desenhar linhas horizontais em azul
	    for(i = inicY + 18; i < inicY + alturaTotal; i += gbPalavras.tamCelula)
	        g2D.drawLine(inicX,i,inicX + larguraTotal,i);
            
	    g2D.setColor(Color.red);
	    g2D.setStroke(new BasicStroke(3.0f));
	    // Red frame 3 pixels wide. widthA moves its corner 2 pixels up and left of the board
	    // origin, and widthB of 0 keeps the board's size.
	    g2D.draw(new Rectangle2D.Double(inicX - widthA, inicY - widthA, larguraTotal + widthB, alturaTotal + widthB));
	    // Drawing order matters: the selection and found-word backgrounds come first, the black
	    // letters go on top of them, and any animation is drawn over everything.
	    desenharFundoCaracteresSelecionados(inicX, inicY, g2D);
            desenharFundoPalavrasEncontradas(inicX, inicY, g2D);
	    g2D.setColor(Color.black);
	    desenharCaracteresTaboleiro(inicX, inicY, g2D);
            if((specialEffectsGems != null) && (booleanAtivaAnimacao == true))
	    {
		gbPalavras.panelGame.specialEffectsGems.desenhar(g2D);
            }
            if((specialEffectsRain != null) && (booleanAtivaAnimacaoRain) == true)
	    {
		gbPalavras.panelGame.specialEffectsRain.desenhar(g2D);
            }
	}//fim do metodo paint
	
	//pinta fundo on de palavra encontradas pelo jogador
	public void desenharFundoPalavrasEncontradas(int inicX, int inicY, Graphics2D g2D)
	{
	    // Fills a 17-pixel yellow square under each cell of every found word.
	    if(gbPalavras.panelGame.palavras == null)return;
	    if(gbPalavras.panelGame.palavras.length == 0)return;
	    int deslocamentoX = 0;
	    int deslocamentoY = 0;
	    int inicXTmp = inicX + deslocamentoX;
	    int inicYTmp = inicY + deslocamentoY;
	    g2D.setColor(Color.yellow);
	    int k, qdadePalavras = gbPalavras.panelGame.palavras.length;
	    for(k = 0; k < qdadePalavras; k++)
	    {
		if(gbPalavras.panelGame.palavras[k].encontrou)
		{
	            int[][] linhasColunas = gbPalavras.panelGame.palavras[k].linhasColunas;
		    // Every linhasColunas table has 30 slots. Words are shorter than 20 letters, so the
		    // tail keeps -1 and those slots are skipped.
		    for(int i = 0; i < 30; i++)
		    {
			if(linhasColunas[i][0] == -1)continue;
                        
	    		//pinta fundo de cada celula
	        	g2D.fillRect(inicXTmp + gbPalavras.tamCelula * linhasColunas[i][0], 
                                     inicYTmp + gbPalavras.tamCelula * linhasColunas[i][1], 
                		                      17, 
                                                      17 );
                
		    }//fim for
		}//fim if
	    }//fim for
	}//fim do metodo
		
	//pinta fundo on de caracteres selecionados pelo jogador
	public void desenharFundoCaracteresSelecionados(int inicX, int inicY, Graphics2D g2D)
	{
	    // Blue squares mark every cell that has a selection number. They are drawn before the
	    // found-word yellow, so a cell that has both shows yellow.
	    if(gbPalavras.panelGame.palavras == null)return;
	    if(gbPalavras.panelGame.palavras.length == 0)return;
	    
	    int deslocamentoX = 0;
	    int deslocamentoY = 0;
	    int inicXTmp = inicX + deslocamentoX;
	    int inicYTmp = inicY + deslocamentoY;
            g2D.setColor(Color.blue);
	    
            //para todas as coordenadas !=  -1 selecao do usuario, ligue o fundo
	    for(int j = 0; j < gbPalavras.qdeLinhasY; j++)
	   	for(int i = 0; i < gbPalavras.qdeColunasX; i++)
		    if(gbPalavras.taboleiroSelec[i][j] != -1)		
	        	g2D.fillRect(inicXTmp + gbPalavras.tamCelula*i, inicYTmp + gbPalavras.tamCelula*j, 17, 17 );
	}//fim do metodo
	
	//desenha os caracteres do taboleiro
	public void desenharCaracteresTaboleiro(int inicX, int inicY, Graphics2D g2D)
	{
	    // The offsets 5 and 12 place each letter inside its 20-pixel cell, because drawString
	    // positions text by its baseline rather than its top edge.
	    int deslocamentoX = 5;
	    int deslocamentoY = 12;	
	    int inicXTmp = inicX + deslocamentoX;
	    int inicYTmp = inicY + deslocamentoY;
	    for(int j = 0; j < gbPalavras.qdeLinhasY; j++)
	        for(int i = 0; i < gbPalavras.qdeColunasX; i++)
            		g2D.drawString(Character.toString(gbPalavras.taboleiroCompleto[i][j]), 
                                           inicXTmp + gbPalavras.tamCelula * i, 
                                           inicYTmp + gbPalavras.tamCelula * j);
	}
	
	//obtem posicoes do taboleiro, fazendo a selecao a partir das coordenadas do Mouse
	public void obtemSelecChar(int mouseX, int mouseY)
	{
	    //a celula Y esta definida como 0 no canto superior esquerdo.
	    int i, j;
	    // All four results start at -1, so a point outside the board reports a miss.
	    gbPalavras.celulaX = -1;
	    gbPalavras.celulaY = -1;
	    gbPalavras.inicioX = -1;
	    gbPalavras.inicioY = -1;
		
	    int deslocamentoX = 0;
	    int deslocamentoY = 0;
            // Each cell accepts points from 0 to 19 pixels past its corner, inclusive, which
            // covers the full 20-pixel step.
            int tamLado = 19;	
	    int inicXTmp = inicX + deslocamentoX;
	    int inicYTmp = inicY + deslocamentoY;
	    i = 0;
            
            // descobre qual foi a celula selecinada
	    for(int j1 = inicYTmp; j1 < inicYTmp + gbPalavras.qdeLinhasY * gbPalavras.tamCelula; j1 += gbPalavras.tamCelula)
	    {
	        // i counts rows and j counts columns, both from 1, so the hit cell becomes column j−1
	        // and row i−1. Example: with the origin at (30, 40), a click at (75, 85) falls in the
	        // row span 80–99 (i = 3) and the column span 70–89 (j = 3), giving cell (2, 2).
	        i++;
		j = 0;
		for(int i1 = inicXTmp; i1 < inicXTmp + gbPalavras.qdeColunasX * gbPalavras.tamCelula; i1 += gbPalavras.tamCelula)
	  	{
		    j++;
		    if(mouseY < j1 || mouseY > j1 + tamLado || 
                       mouseX < i1 || mouseX > i1 + tamLado)continue;
                    gbPalavras.celulaX = j-1;
            	    gbPalavras.celulaY = i-1;
		    // The origin is stored as well, and callers treat any -1 among the four values as a
		    // miss.
		    gbPalavras.inicioX = inicXTmp;
		    gbPalavras.inicioY = inicYTmp;
                    return;
            	}
	    }
	    return;
	}
	
	//metodo que verifica se a linha selecionada é palavra do jogo
	//ja foi encontrado
	public void verificaCelulasSelecionadas()
	{
            // Rebuilds the selected path in selection order and compares it, cell by cell, with
            // the start of each unfound word. A path that matches a whole word marks that word
            // found; a path that matches only a prefix is kept for the next cell; a path that
            // matches no word is cleared. Cells are compared by position and in order, so a
            // reversed word must be selected from its first letter, at its right or bottom end.
            int j, i;
	    int ix = -1, jy = -1;
	    int[][] linhasColunas = new int[30][2];
	    for(j = 0; j < 30; j++)
	    {
		for(i = 0; i < 2; i++)
		{
	   	    linhasColunas[j][i] = -1;
		}
	    }
	    int nn, n;
	    String linha = "";
	    for(j = 0; j < gbPalavras.qdeLinhasY; j++)
   		for(i = 0; i < gbPalavras.qdeColunasX; i++)
		    if(gbPalavras.taboleiroSelec[i][j] != -1)		
	        	linha = linha + "[j][i]= " + i + "," + j + 
                                "  Valor= " + gbPalavras.taboleiroSelec[i][j] + "     ";
	    //coloca as celulas selecionadas na ordem da selecao
	    n = 0;
	    // Finds the cell numbered n, copies it into slot n, and repeats with n + 1 until no cell
	    // carries the next number. Example: cells numbered 0, 1 and 2 fill slots 0 to 2, and the
	    // search for 3 ends the loop.
	    do
	    {
	        nn = -1;
		procura:
		for(j = 0; j < gbPalavras.qdeLinhasY; j++)
		    for(i = 0; i < gbPalavras.qdeColunasX; i++)
			if(gbPalavras.taboleiroSelec[i][j] == n)
			{
		            linhasColunas[n][0] = i;
		            linhasColunas[n][1] = j;
			    n++;
			    nn = 1;
			    break procura;
			}
	    }
	    while ( nn != -1);
	    n = gbPalavras.panelGame.palavras.length;
	    int xx = 0;
	    
	    // xx becomes the path length, which is the index of the first empty slot; a three-cell
	    // path gives xx = 3.
	    for(i = 0; i < 30; i++)
	    {
		if(linhasColunas[i][0] == -1 && linhasColunas[i][1] == -1)
		{
	   	    xx = i; //xx recebe quantidade máxima gravada
		    break;
		}
	    }
	    
	    int ll = -1;
	    for(nn = 0; nn < n; nn++)
	    {
		// Found words are skipped, so a path over an already found word is cleared unless it also
		// begins another word.
		if(gbPalavras.panelGame.palavras[nn].encontrou)continue;
		
		int qtd = 0;
		for(i = 0; i < xx; i++)
                {
		    if(gbPalavras.panelGame.palavras[nn].linhasColunas[i][0] == linhasColunas[i][0] && 
		       gbPalavras.panelGame.palavras[nn].linhasColunas[i][1] == linhasColunas[i][1])qtd++; //incrementou a qde de acertos
                }
		// All xx path cells match this word's first xx cells. For a word at
		// (3,5),(4,5),(5,5),(6,5), the path (3,5),(4,5) gives qtd = 2 = xx and is kept, and the
		// full four cells equal the word length and mark it found. A path longer than the word
		// cannot match, because the word's unused slots hold -1.
		if(xx == qtd)
		{
		    //pode ser conjunto de letras da palavra, ou a própria palavra
		    if(xx == gbPalavras.panelGame.palavras[nn].palavra.length())
		    {
			ll = 1;  //significa que achou a palavra inteira
			gbPalavras.panelGame.palavras[nn].encontrou = true;
			atualizaPopupMenu();
			limpaSelecoes();
			return;
		    } 
		    else
		    {
			// A prefix of this word: the selection stays, and the search stops at the first such
			// word.
			ll = 1; //parcialmente achado, nao marcar encontrou
                        break; 
		    }
		} //if(xx == qtd)
	    }//for n

	    // ll stays -1 only when no unfound word starts with the path, for example after a click on
	    // a cell outside every word; the selection is then wiped.
	    if(ll == -1)
	    { 
	        //nenhuma palavra corresponde a selecao
		//limpa array de selecao
		limpaSelecoes();
	    }
	}//fim do metodo
	
        //atualiza menupopup
	public void atualizaPopupMenu()
	{
	   // Rewrites the popup text from palavras, sorted, one word per line, with found words shown
	   // as 17 underscores. Callers check palavras for null first. When no word is left unfound it
	   // also shows the completion message, including when Solve has just marked everything.
	   int qdade, j, p;
	   String[] sPalavras;
	   qdade = gbPalavras.panelGame.palavras.length;
	   sPalavras = new String[qdade];
           for(j = 0; j < qdade; j++)
           { 
               if(gbPalavras.panelGame.palavras[j].encontrou == false)
                   sPalavras[j] = gbPalavras.panelGame.palavras[j].palavra;
               else
                   sPalavras[j] = "_________________";
           }
	   //ordena - bublesort
	    for (int i = 0; i < qdade; i++) {          //externo
               for (j = i + 1; j < qdade; j++) //interno 
               {
                    if (sPalavras[i].compareTo(sPalavras[j]) > 0)
                    {
                        String tmp = sPalavras[i];
                        sPalavras[i] = sPalavras[j];
                        sPalavras[j] = tmp;
                    }
               }
            }
            String texto = "";
            for(j = 0; j < qdade; j++)
                texto = texto + sPalavras[j] + "\n";
            textAreaPalavras.setFont( new Font( "Arial", Font.PLAIN, 10 ) );
            textAreaPalavras.setText(texto);
            // p counts the words still missing; 0 means the game is complete.
            p = 0;
            qdade = gbPalavras.panelGame.palavras.length;
            for(j = 0; j < qdade; j++)
            { 
                if(gbPalavras.panelGame.palavras[j].encontrou == false)
                   p++;
            }
            if(p == 0)
            {
                String engli = "You have found all words.\nPress New Game.";
                String portug = "\nVocê encontrou todas as palavras.\nPressione New Game.";
                String msg = engli + portug;
                JOptionPane.showMessageDialog(null,
                                              msg,
                                              "Caça Palavras - Words Hunting",
                                              JOptionPane.INFORMATION_MESSAGE);
                return;
            }
	}
	
	//apaga seleccao do usuario
	public void limpaSelecoes()
	{
	    //limpe o array
	    for(int j = 0; j < gbPalavras.qdeLinhasY; j++)
		for(int i = 0; i < gbPalavras.qdeColunasX; i++)
	    	    gbPalavras.taboleiroSelec[i][j] = -1;
	    // The counter is reset together with the grid so that the next click gets number 0, which
	    // is where verificaCelulasSelecionadas starts rebuilding the path.
	    gbPalavras.sequenciaSelecao = -1;
	}
	
	//metodo que gera letras e palavras para o taboleiro
 	public void geraNovoTaboleiro()
	{
	    // Draws random words from listaGeralPalavras until qdadePalavras distinct words, each at
	    // least tamanhoPalavras letters and under 20 letters, are placed. It then sorts them into
	    // the text area and fills the board. If any word cannot be placed, the half-built game is
	    // dropped and the text area gets "***", which makes New Game call this again; the boards
	    // are reset at the start of each call, so a retry starts on an empty board.
	    int n, contaA = 0, contaB = 0;
	    int i, j, k;
	    if(gbPalavras.listaGeralPalavras == null)return;
	    n = gbPalavras.listaGeralPalavras.length;
	    if(n == 0)return;
	    // Caps the word count at the list length. Example: a work-area list of 7 words with the
	    // slider at 20 gives 7-word games until the slider or the radio handler sets the field
	    // again.
	    if(n < gbPalavras.qdadePalavras) gbPalavras.qdadePalavras = n;
	    gbPalavras.listaPalavrasJogo = null;
            gbPalavras.listaPalavrasJogo = new String[gbPalavras.qdadePalavras];
	    for(i = 0; i < gbPalavras.qdadePalavras; i++)
	    { 
	    	gbPalavras.listaPalavrasJogo[i] = "";
	    }
	    palavras = null;
	    palavras = new Palavras[gbPalavras.qdadePalavras];
		
	    for(j = 0; j < gbPalavras.qdeLinhasY; j++)
   		for(i = 0; i < gbPalavras.qdeColunasX; i++)
		{
		    // '*' marks free cells for colocaPalavraTaboleiro, and -1 marks unselected cells.
		    gbPalavras.taboleiroCompleto[i][j] = '*';
		    gbPalavras.taboleiroBase[i][j] = '*';
		    gbPalavras.taboleiroSelec[i][j] = -1;
		}
	    String sPalavra;
	    int indicePalavra = 0;
	    int erro = 0;
	    //coloca certa quantidade de palavras do jogo no taboleiro
		
	    int indiceListaPalavrasJogo = 0;
	    do 
	    {
		// Math.random() stays below 1, so the index ranges over 0 to n − 1.
		int indice = (int)(Math.random() * n);
		sPalavra = gbPalavras.listaGeralPalavras[indice];
		//somente palavras com o tamanho minimo; a cada 50 falhas diminui o tamanho
		if(sPalavra.length() < gbPalavras.tamanhoPalavras)
		{
	    	    // Lowering the length changes the shared field, so later games and
	    	    // processaTextoWorkArea also use the smaller value until the slider or radio
	    	    // handler sets it again; the slider label keeps the old number. Example: starting
	    	    // at 12 with few long words, 50 short draws give 11 and 50 more give 10.
	    	    erro++;
	            if(erro == 50)
	            {
		        erro = 0;
			gbPalavras.tamanhoPalavras = gbPalavras.tamanhoPalavras - 1; //diminuia o tamanho
	    	    }
	    	    continue;
		}
		//somente palavras distintas
		k = gbPalavras.listaPalavrasJogo.length;
		boolean repetiu = false;
	        // Compares against every slot, including those still holding the empty string, so only
	        // words already taken count as repeats.
	        for(j = 0; j < k; j++)
		{
		    if(gbPalavras.listaPalavrasJogo[j].equals(sPalavra))
		    {
			repetiu = true;
			break;
		    }
                }
		if(repetiu == true)continue;
		// Resetting here, after a new word, makes the 50-draw limit count the short draws since
		// the last new word. Repeated draws neither count nor reset it.
		erro = 0;
		
		// Words of 20 letters or more are passed over, and the loop simply draws again without
		// counting an error.
		if(sPalavra.length() < 20)
		{
		    gbPalavras.listaPalavrasJogo[indiceListaPalavrasJogo] = new String(sPalavra);
                    // The Palavras constructor places the word on taboleiroBase immediately.
                    // lacoInfinito reports that 3000 random tries found no spot.
                    palavras[indicePalavra] = gbPalavras.new Palavras(sPalavra);
		    //nao conseguiu colocar a palavra no taboleiro
		    if(palavras[indicePalavra].lacoInfinito == true)
		    {
			// Drops the partial game. Letters already written to taboleiroBase stay until the next
			// call resets the board.
			gbPalavras.listaPalavrasJogo = null;
			for(k = 0; k < gbPalavras.qdadePalavras; k++ )palavras[k] = null;
			palavras = null;
			
                        //força o garbage collector a fazer limpeza.
                        System.gc();
			textAreaPalavras.setText("***");
			return;
		    }
		    indicePalavra++;	       
		    indiceListaPalavrasJogo++;
		    // Once every word is placed, the list is sorted in ascending order and shown one word
		    // per line without a trailing newline; then the filler letters are added.
		    if(indiceListaPalavrasJogo == gbPalavras.qdadePalavras)
		    {
			//ordena- bublesort
		        for (i = 0; i < gbPalavras.qdadePalavras; i++)//externo
	                    for (j = i + 1; j < gbPalavras.qdadePalavras; j++) //interno 
                                if (gbPalavras.listaPalavrasJogo[i].compareTo(gbPalavras.listaPalavrasJogo[j]) > 0)
                                {
                                    String tmp = gbPalavras.listaPalavrasJogo[i];
                                    gbPalavras.listaPalavrasJogo[i] = gbPalavras.listaPalavrasJogo[j];
                                    gbPalavras.listaPalavrasJogo[j] = tmp;
                                }
			//exibe resultado
			String texto = "";
			for(i = 0; i <= gbPalavras.qdadePalavras - 1; i++)
			{ 
			    texto = texto + gbPalavras.listaPalavrasJogo[i];
                            if(i < gbPalavras.qdadePalavras - 1)texto = texto + "\n";
			}
			textAreaPalavras.setText(texto);
                        criaTaboleiroCompleto();
			return;
		    }
	       } // fim if
	     }
	    while(true);
        }//fim geraNovoTaboleiro
    
        //lista no console o taboleiro base (somente as palavras)
	public void listaTaboleiroBase()
	{
	      // Prints one board row per line, with '_' for free cells and a space after each
	      // character, followed by a separator line.
	      for(int j = 0; j < gbPalavras.qdeLinhasY; j++)
              {
                  String texto = "";
                  for(int i = 0; i < gbPalavras.qdeColunasX; i++)
                  {
		      char charTmp = gbPalavras.taboleiroBase[i][j];
                      if(charTmp == '*')charTmp = '_';
                      texto = texto + charTmp + " ";
                   }
                   System.out.println(texto);
              }
              System.out.println("\n\n*******************************************");
	}		
    
        //cria taboleiro completo, com letras aleatorias para complementar
	public void criaTaboleiroCompleto()
	{
	     int K;
	     String teste = "";
	     char charTmp;
             // Copies every placed letter and gives every free cell a uniformly random letter from
             // these 26; (int)(Math.random() * 26) lies in 0 to 25.
             char[] letras = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
			      'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
			      'T', 'U', 'V', 'W', 'X', 'Y', 'Z' }; 
	     for(K = 0; K < 26; K++)teste = teste + " " + letras[K];
             int i, j;
	     for(j = 0; j < gbPalavras.qdeLinhasY; j++)
   		for(i = 0; i < gbPalavras.qdeColunasX; i++)
		{
		    charTmp = gbPalavras.taboleiroBase[i][j];
			
		    //pega letra da palavra do jogo no taboleiro, sem ser asterisco
		    if(charTmp != '*')
		    {
		        gbPalavras.taboleiroCompleto[i][j] = charTmp;
			continue;    
		     }
		    int iLetra = (int)(Math.random() * 26);
		    gbPalavras.taboleiroCompleto[i][j] = letras[iLetra];
		} //for j 
	}//fim do metodo criaTaboleiroCompleto
	
	/**
	 * A 50 ms interval fires the listener about 20 times a second. The timer is only built here;
	 * the mouse handler starts and stops it.
	 */
	public void criaAnimacao()
	{                    
            int intervalo = 50;
            taskAnimacao = new PanelGameRepaintListenerGems(this);
            timerAnimacao = new Timer( intervalo, taskAnimacao );            
	}
        
	/**
	 * Same as criaAnimacao, for the rain listener.
	 */
	public void criaAnimacaoRain()
	{             
            int intervalo = 50;
            taskAnimacaoRain = new PanelGameRepaintListenerRain(this);
            timerAnimacaoRain = new Timer( intervalo, taskAnimacaoRain );            
	}
        
        // "carrega" imagens dos icones a usar
        public void gbCarga()
        {      
            // Resources are looked up relative to this class. The 45 numbered images are loaded
            // and waited for one at a time, and if any image fails to load the program prints a
            // message and ends the whole JVM with System.exit.
            URL objURL;
 
            objURL = getClass().getResource( "redball.gif" );
            iconRedBall = new ImageIcon( objURL, "redball.gif" );

            objURL = getClass().getResource( "blueball.gif" );
            iconBlueBall = new ImageIcon( objURL, "blueball.gif" );
             
            objURL = getClass().getResource( "greenball.gif" );
            iconGreenBall = new ImageIcon( objURL, "greenball.gif" );

            objURL = getClass().getResource( "yellowball.gif" );
            iconYellowBall = new ImageIcon( objURL, "yellowball.gif" );
            
            //carrega imagens de 1 ate 45, usadas na produçao de efeitos de gema caindo.
            for(int i = 0; i < 45; i++)
            {
                URL objLocal = getClass().getResource("" + (i+1) + ".jpg");
                Image image = Toolkit.getDefaultToolkit().getImage(objLocal);
                MediaTracker mTracker = new MediaTracker(this);
                mTracker.addImage(image, 1 );

                try 
                {
                    mTracker.waitForAll();
                }
                catch (Exception e) 
                { 
                    System.out.println("Erro na carga das imagens");
                }

                // After waitForAll, a width of -1 means the image's size is still unknown, which
                // here means it did not load.
                if (image.getWidth(gbPalavras.panelGame) == -1) 
                {
                    System.out.println("Verifique os nomes dos arquivos e o local onde estão");
                    System.exit(0);
                }
                
                int larguraImg = image.getWidth(gbPalavras.panelGame);
                int alturaImg = image.getHeight(gbPalavras.panelGame);                
                bufImage = new BufferedImage( larguraImg, alturaImg, BufferedImage.TYPE_INT_RGB );

                Graphics2D gbuf = bufImage.createGraphics();
                gbuf.drawImage( image, 0, 0, null);
                gbPalavras.panelGame.imagens[i] = image;
            } //fim for
            // Every mini image gets half the size of image 1. For example, a 40 by 40 first image
            // gives 20 by 20 buffers for all 45; any image of another size is still scaled by 0.5,
            // then cut off or left black outside the drawn area.
            int larguraImg = (int)(gbPalavras.panelGame.imagens[0].getWidth(gbPalavras.panelGame) * 0.5);
            int alturaImg = (int)(gbPalavras.panelGame.imagens[0].getHeight(gbPalavras.panelGame) * 0.5);
                
            int tipoImage = BufferedImage.TYPE_INT_RGB;
            //cria as imagens reduzidas pela metade
	    for(int i = 0; i < 45; i++)
            {                
                bufImage = null;
                bufImage = new BufferedImage( larguraImg, alturaImg, tipoImage);
                Graphics2D gtmp = bufImage.createGraphics();
                AffineTransform transform = new AffineTransform();
                transform.setToIdentity();
                // The transform halves both axes so that the full image fits the half-size buffer.
                transform.scale(0.5, 0.5);
                gtmp.drawImage(gbPalavras.panelGame.imagens[i], transform, gbPalavras.panelGame); 
                gbPalavras.panelGame.imagensMini[i] = bufImage;
            } 
        } //FIM CRIACAO DAS IMAGENS PRA USAR               
    } //fim da classe panelGame ****************************************************************
    
    //palavra do jogo e sua posicao no taboleiro
    class Palavras
    {
        /**
         * Start and end cell of the placed word, set only when placement succeeds.
         */
        public int inicX, inicY, fimX, fimY;
        public int[][] linhasColunas;   //[indice da letra][0-coluna 1-linha]
        public String palavra;
        /**
         * Set when the player's path matches the whole word, or by Solve.
         */
        public boolean encontrou;
        public boolean lacoInfinito;    //true se nao conseguiu colocar a palavra no taboleiro

        public Palavras(String palavra)
        {
            this.palavra = palavra;
            encontrou = false;
            // Placement happens in the constructor, so creating a Palavras writes into
            // taboleiroBase as a side effect.
            lacoInfinito = colocaPalavraTaboleiro();
        }

        public void setEncontra(boolean encontrou)
        {
            this.encontrou = encontrou;
        }

        public boolean getEncontra()
        {
            return encontrou;
        }

        //tenta ate 3000 posicoes aleatorias; retorna true se nao conseguiu colocar a palavra
        public boolean colocaPalavraTaboleiro()
        {
            // Resets linhasColunas to -1, picks one direction for the word, and tries up to 3000
            // random start cells. For each start it computes the end cell, rejects it if that
            // falls outside the board, and checks every cell on the path for a different letter;
            // if none is found, it writes the letters and their cells in word order. A crossing
            // with an existing word is allowed only where the shared letter is the same.
            int fimXTmp = 0;
            int fimYTmp = 0;
            int tentativas = 0;
            linhasColunas = new int[30][2];
            for(int j = 0; j < 30; j++)
            {
                for(int i = 0; i < 2; i++)
                {
                    linhasColunas[j][i] = -1;
                }
            }
            char[] letras = palavra.toCharArray();
            String teste = "";
            for(int k = 0; k < letras.length; k++)teste = teste + letras[k] + " ";

            //0-horizontal 1-vertical 2-diagonal
            int direcao;
            // The direction is chosen once per word, not per try: horizontal or vertical, with
            // diagonal added when the Diagonal box is ticked.
            if(chequebox[0].isSelected())direcao = (int)(Math.random() * 3);
            else direcao = (int)(Math.random() * 2);

            while(tentativas != 3000)
            {
                tentativas++;
                int x = (int)(Math.random() * qdeColunasX);
                int y = (int)(Math.random() * qdeLinhasY);
                //0-sentido normal 1-sentido reverso
                int sentidoX, sentidoY;
                // With Reverse ticked, each try picks the horizontal and vertical senses
                // independently; otherwise words always run left to right and top to bottom.
                if(chequebox[1].isSelected())
                {
                    sentidoX = (int)(Math.random() * 2);
                    sentidoY = (int)(Math.random() * 2);
                }
                else
                {
                    sentidoX = 0;
                    sentidoY = 0;
                }

                //calcula a posicao final da palavra
                if(direcao == 0)
                {
                    // Example: "GATO" (4 letters) starting at column 10 ends at column 13 going
                    // forward, or at column 7 in reverse, with its letters in columns 10, 9, 8 and
                    // 7.
                    if(sentidoX == 0)fimXTmp = x + palavra.length() - 1;
                    if(sentidoX == 1)fimXTmp = x - palavra.length() + 1;
                    fimYTmp = y;
                }
                if(direcao == 1)
                {
                    fimXTmp = x;
                    if(sentidoY == 0)fimYTmp = y + palavra.length() - 1;
                    if(sentidoY == 1)fimYTmp = y - palavra.length() + 1;
                }
                if(direcao == 2)
                {
                    if(sentidoX == 0)fimXTmp = x + palavra.length() - 1;
                    if(sentidoX == 1)fimXTmp = x - palavra.length() + 1;
                    if(sentidoY == 0)fimYTmp = y + palavra.length() - 1;
                    if(sentidoY == 1)fimYTmp = y - palavra.length() + 1;
                }

                // Example: a 6-letter word going forward from column 24 would end at 29, past the
                // last column, 26, so this start is skipped.
                if(fimXTmp < 0 || fimXTmp >= qdeColunasX || fimYTmp < 0 || fimYTmp >= qdeLinhasY)continue;

                //horizontal
                if(direcao == 0)
                {
                    // letras[k] is the k-th letter while the column moves one step per letter, so
                    // the first letter always sits at the start cell x.
                    boolean conflito = false;
                    if(sentidoX == 0)
                    {
                        for(int col = x, k = 0; col <= fimXTmp; col++, k++)
                        {
                            if(taboleiroBase[col][y] != '*' && taboleiroBase[col][y] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    if(sentidoX == 1)
                    {
                        for(int col = x, k = 0; col >= fimXTmp; col--, k++)
                        {
                            if(taboleiroBase[col][y] != '*' && taboleiroBase[col][y] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    if(!conflito)
                    {
                        if(sentidoX == 0)
                        {
                            // linhasColunas[k] records the cell of letter k, which
                            // verificaCelulasSelecionadas compares with the player's path in the
                            // same order.
                            for(int col = x, k = 0; col <= fimXTmp; col++, k++)
                            {
                                taboleiroBase[col][y] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = y;
                            }
                        }
                        if(sentidoX == 1)
                        {
                            for(int col = x, k = 0; col >= fimXTmp; col--, k++)
                            {
                                taboleiroBase[col][y] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = y;
                            }
                        }
                        inicX = x;
                        inicY = y;
                        fimX = fimXTmp;
                        fimY = fimYTmp;
                        return false;
                    }
                }

                //vertical
                if(direcao == 1)
                {
                    boolean conflito = false;
                    if(sentidoY == 0)
                    {
                        for(int lin = y, k = 0; lin <= fimYTmp; lin++, k++)
                        {
                            if(taboleiroBase[x][lin] != '*' && taboleiroBase[x][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    if(sentidoY == 1)
                    {
                        for(int lin = y, k = 0; lin >= fimYTmp; lin--, k++)
                        {
                            if(taboleiroBase[x][lin] != '*' && taboleiroBase[x][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    if(!conflito)
                    {
                        if(sentidoY == 0)
                        {
                            for(int lin = y, k = 0; lin <= fimYTmp; lin++, k++)
                            {
                                taboleiroBase[x][lin] = letras[k];
                                linhasColunas[k][0] = x;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        if(sentidoY == 1)
                        {
                            for(int lin = y, k = 0; lin >= fimYTmp; lin--, k++)
                            {
                                taboleiroBase[x][lin] = letras[k];
                                linhasColunas[k][0] = x;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        inicX = x;
                        inicY = y;
                        fimX = fimXTmp;
                        fimY = fimYTmp;
                        return false;
                    }
                }

                //diagonal
                if(direcao == 2)
                {
                    boolean conflito = false;
                    // The four sign combinations give the four diagonal directions. The loops step
                    // the row and the column together, so the row bound alone ends the walk.
                    if(sentidoX == 0 && sentidoY == 0)
                    {
                        for(int lin = y, k = 0, col = x; lin <= fimYTmp; lin++, k++, col++)
                        {
                            if(taboleiroBase[col][lin] != '*' && taboleiroBase[col][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    else if(sentidoX == 0 && sentidoY == 1)
                    {
                        for(int lin = y, k = 0, col = x; lin >= fimYTmp; lin--, k++, col++)
                        {
                            if(taboleiroBase[col][lin] != '*' && taboleiroBase[col][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    else if(sentidoX == 1 && sentidoY == 0)
                    {
                        for(int lin = y, k = 0, col = x; lin <= fimYTmp; lin++, k++, col--)
                        {
                            if(taboleiroBase[col][lin] != '*' && taboleiroBase[col][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    else if(sentidoX == 1 && sentidoY == 1)
                    {
                        for(int lin = y, k = 0, col = x; lin >= fimYTmp; lin--, k++, col--)
                        {
                            if(taboleiroBase[col][lin] != '*' && taboleiroBase[col][lin] != letras[k])
                            {
                                conflito = true;
                                break;
                            }
                        }
                    }
                    if(!conflito)
                    {
                        if(sentidoX == 0 && sentidoY == 0)
                        {
                            for(int lin = y, k = 0, col = x; lin <= fimYTmp; lin++, k++, col++)
                            {
                                taboleiroBase[col][lin] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        if(sentidoX == 0 && sentidoY == 1)
                        {
                            for(int lin = y, k = 0, col = x; lin >= fimYTmp; lin--, k++, col++)
                            {
                                taboleiroBase[col][lin] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        if(sentidoX == 1 && sentidoY == 0)
                        {
                            for(int lin = y, k = 0, col = x; lin <= fimYTmp; lin++, k++, col--)
                            {
                                taboleiroBase[col][lin] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        if(sentidoX == 1 && sentidoY == 1)
                        {
                            for(int lin = y, k = 0, col = x; lin >= fimYTmp; lin--, k++, col--)
                            {
                                taboleiroBase[col][lin] = letras[k];
                                linhasColunas[k][0] = col;
                                linhasColunas[k][1] = lin;
                            }
                        }
                        inicX = x;
                        inicY = y;
                        fimX = fimXTmp;
                        fimY = fimYTmp;
                        return false;
                    }
                }
            }
            // After 3000 tries without a fitting spot, true tells the caller to discard the whole
            // game.
            return true;
        }
    }//fim da classe Palavras
    
    /**
     * A left click toggles an animation when it hits a ball and then tries to add the clicked cell
     * to the selection; a right click opens the word-list popup.
     */
    static class OuvinteMouse extends MouseAdapter
    {
        private final GBPalavras gbPalavras;
        
        OuvinteMouse(GBPalavras gb) 
        { 
            gbPalavras = gb;
        }
	
	// clica o mouse
	public void mouseClicked(MouseEvent event)
	{
	    //botao da esquerda
	    if (event.getButton() == MouseEvent.BUTTON1)
	    {
            // se nao tiver palavras, nao ha jogo
	    	if(gbPalavras.panelGame.palavras == null)return;
	    	// Both the balls and cell selection work only while a game exists.
	    	if(gbPalavras.panelGame.palavras.length == 0)return;

                //#EFEITO - GEMS - se efeito estiver nao iniciado, clicar inicia.
	        //posicao da primeira bolinha
                if((event.getX() >= gbPalavras.panelGame.widthGame - 16 && 
		    event.getX() <= gbPalavras.panelGame.widthGame - 3) && 
		   (event.getY() >= 6 && event.getY() <= 16) )       
                {
		    //se o efeito ja começou, clicar interrompe
                    if(gbPalavras.panelGame.specialEffectsGems == null)
		    	gbPalavras.panelGame.specialEffectsGems = gbPalavras.new SpecialEffectsGems();
		    
                    //verifica se animação está ou nao ativa
                    if(gbPalavras.panelGame.booleanAtivaAnimacao == false)
                    {
                        // Starting one effect clears the other's flag, so paint draws only this
                        // one. The effect and timer objects are created on the first start and
                        // reused afterwards.
                        gbPalavras.panelGame.booleanAtivaAnimacao = true;
                        gbPalavras.panelGame.booleanAtivaAnimacaoRain = false;            
           
                        if(gbPalavras.panelGame.taskAnimacao == null)
                        {
                            gbPalavras.panelGame.criaAnimacao();
                        }
                        gbPalavras.panelGame.timerAnimacao.start();
                    }
                    else
                    {
                        // A second click on the same ball stops its timer and clears both flags.
                        gbPalavras.panelGame.timerAnimacao.stop();
                        gbPalavras.panelGame.booleanAtivaAnimacao = false;
                        gbPalavras.panelGame.booleanAtivaAnimacaoRain = false;
                    }
                }
                
	        //#EFEITO - RAIN - se efeito estiver nao iniciado, clicar inicia.
		//posicao da segunda bolinha
                if((event.getX() >= gbPalavras.panelGame.widthGame - 16 && 
		    event.getX() <= gbPalavras.panelGame.widthGame - 3) && 
		   (event.getY() >= 30 && event.getY() <= 46) )       
                {
		    //se o efeito ja começou, clicar interrompe
                    if(gbPalavras.panelGame.specialEffectsRain == null)
		    	gbPalavras.panelGame.specialEffectsRain = gbPalavras.new SpecialEffectsRain();
		    
                    //verifica se animação está ou nao ativa
                    if(gbPalavras.panelGame.booleanAtivaAnimacaoRain == false)
                    {
                        gbPalavras.panelGame.booleanAtivaAnimacaoRain = true;
                        gbPalavras.panelGame.booleanAtivaAnimacao = false;            
           
                        if(gbPalavras.panelGame.taskAnimacaoRain == null)
                        {
                            gbPalavras.panelGame.criaAnimacaoRain();
                        }
                        gbPalavras.panelGame.timerAnimacaoRain.start();
                    }
                    else
                    {
                        gbPalavras.panelGame.timerAnimacaoRain.stop();
                        gbPalavras.panelGame.booleanAtivaAnimacaoRain = false;
                        gbPalavras.panelGame.booleanAtivaAnimacao = false;
                    }
                }
                
                // The hit test runs on every left click, after the ball checks. A point outside
                // the board leaves -1 values, and the method returns.
                gbPalavras.panelGame.obtemSelecChar(event.getX(), event.getY());
	   	if(gbPalavras.celulaX == -1 || gbPalavras.celulaY == -1 || 
		   gbPalavras.inicioX == -1 || gbPalavras.inicioY == -1)return;
			
		//a seleccao já esta marcada ?
	        if(gbPalavras.taboleiroSelec[gbPalavras.celulaX][gbPalavras.celulaY] != -1)return;
		// A cell already in the path is ignored, so clicking it again neither renumbers it nor
		// rechecks the path. A new cell gets the next number, and the whole path is rechecked at
		// once.
		gbPalavras.sequenciaSelecao++;
		gbPalavras.taboleiroSelec[gbPalavras.celulaX][gbPalavras.celulaY] = gbPalavras.sequenciaSelecao;        
		gbPalavras.panelGame.verificaCelulasSelecionadas();
                gbPalavras.repaint();                
	     }
             //botao do meio
             if(event.getButton() == MouseEvent.BUTTON2)
             {}
             //botao da direita
             if(event.getButton() == MouseEvent.BUTTON3)
             {
                 // The popup opens 15 pixels to the right of and below the pointer.
                 gbPalavras.panelGame.popup.show(gbPalavras.panelGame, event.getX() + 15, event.getY() + 15 );
             }
	}//fim do metodo
        
	public void mousePressed(MouseEvent event)
	{
	    gbPalavras.panelGame.posXMouse = event.getX();
	    gbPalavras.panelGame.posYMouse = event.getY();
	}//fim do metodo
	
	public void mouseReleased(MouseEvent event)
	{}
        
    } //fim da classe OuvinteMouse
	
    static class OuvinteMouseMotion extends MouseMotionAdapter
    {
        private final GBPalavras gbPalavras;
        
        OuvinteMouseMotion(GBPalavras gb) 
        { 
            gbPalavras = gb;
        }
        
	//arrastando
	public void mouseDragged(MouseEvent event)
	{
	    // Dragging adds cells exactly as clicks do, one for each newly entered cell; moving back
	    // over a cell already in the path adds nothing.
	    if(gbPalavras.panelGame.palavras == null)return;
	    if(gbPalavras.panelGame.palavras.length == 0)return;
			
	    gbPalavras.panelGame.obtemSelecChar(event.getX(), event.getY());
	    if(gbPalavras.celulaX == -1 || gbPalavras.celulaY == -1 || 
	       gbPalavras.inicioX == -1 || gbPalavras.inicioY == -1)return;
		
	    //se a selecao já esta feita ou não
  	    if(gbPalavras.taboleiroSelec[gbPalavras.celulaX][gbPalavras.celulaY] != -1)return;
	    gbPalavras.sequenciaSelecao++;
	    gbPalavras.taboleiroSelec[gbPalavras.celulaX][gbPalavras.celulaY] = gbPalavras.sequenciaSelecao;
            gbPalavras.panelGame.verificaCelulasSelecionadas();
            gbPalavras.repaint();
	}//fim do metodo
		
	//mouse move sobre o frame
	public void mouseMoved(MouseEvent event)
	{
	    gbPalavras.panelGame.posXMouse = event.getX();
	    gbPalavras.panelGame.posYMouse = event.getY();
	}
    }//fim da classe OuvinteMouseMotion
	
    static class OuvinteTeclado extends KeyAdapter
    {
        private final GBPalavras gbPalavras;
        
        OuvinteTeclado(GBPalavras gb) 
        { 
            gbPalavras = gb;
        }
        
	//teclado desabilitado
	public void keyTyped(KeyEvent event) {}
        
	public void keyPressed(KeyEvent event) 
	{
	    if(KeyEvent.getKeyText(event.getKeyCode()).equals("Delete"))
	    {}
	    if(KeyEvent.getKeyText(event.getKeyCode()).equals("Insert"))
	    {        
            }  
	}
    } //fim da classe OuvinteTeclado
    
    /**
     * Read-only scrolling view of the English list, filled by lerArquivosTextoExibir when the
     * English List button is confirmed.
     */
    static class PanelListIng extends JPanel
    {
        JEditorPane objEditorPane;
	JScrollPane objScrollPane;

        String texto, texto2, texto3, textoInfo, textoArray[];
        StringTokenizer stringToken;
        private final GBPalavras gbPalavras;

        public PanelListIng(GBPalavras gb) 
        {
            gbPalavras = gb;
            texto = "";
            setLayout(new BorderLayout());
            objEditorPane = new JEditorPane();
            objEditorPane.setEditable(false);
            add(new JScrollPane(objEditorPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER); 
            texto = "ATTENTION - Avoid to load the list of english words, because this don't have any useful purpose, but curiosity.";
            texto = texto + "\nStrings on Java are Objects, and to concatenate file lines is a slow procedure.";
            texto = texto + "\nDo this only once, but know that all 8200 words are loaded at one array at memory.";
            texto = texto + "\nTo read file with 8200 words, tokenize lines and load all to memory array is fast enough, as you realized.";
            texto = texto + "\nDON'T CLICK OVER RED BALL ICON :)";
            objEditorPane.setText(texto);
	}//fim construtor

        //processa texto Ingles
	public void processaTextoIngles()
	{
            // Splits the pane text on spaces and newlines into listaGeralPalavras from index 0.
            // The array must already exist and have a slot for every token.
            String texto = objEditorPane.getText();
            stringToken = new StringTokenizer(texto,
                                              " \n");
            int indice = 0;
            while(stringToken.hasMoreTokens())       //tem algo a processar?
            {                    
                texto2 = stringToken.nextToken(); //obtem proxima palavra
                gbPalavras.listaGeralPalavras[indice] = texto2;
                indice++;
            }
        }//fim do metodo
    } //fim da classe PanelListIng
	
    /**
     * Read-only scrolling view of the Portuguese list, filled by lerArquivosTextoExibir when the
     * Portuguese list button is confirmed.
     */
    static class PanelListPort extends JPanel
    {
        JEditorPane objEditorPane;
	JScrollPane objScrollPane;

        String texto, texto2, texto3, textoInfo, textoArray[];
        StringTokenizer stringToken;
        private final GBPalavras gbPalavras;

        public PanelListPort(GBPalavras gb) 
        {
            gbPalavras = gb;
            texto = "";
            setLayout(new BorderLayout());
            objEditorPane = new JEditorPane();
            objEditorPane.setEditable(false);
            add(new JScrollPane(objEditorPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER); 
            texto = "ATENCÃO - Evite carregar a lista de palavras, pois isso serve apenas como curiosidade, já que você não pode editá-la.";
            texto = texto + "\nStrings em Java são Objetos, e concatenar as linhas do arquivo é um processo lento.";
            texto = texto + "\nSe você tiver curiosidade, faca isso apenas uma vez, sabendo que as 16.000 palavras já estão armazenadas em um array na memória.";
            texto = texto + "\nLer o arquivo com as palavras, obter os tokens de cada linha e carregar tudo no array de memória é um procedimento rápido, como você deve ter percebido.";
            texto = texto + "\nAtencão - o arquivo contém muitas palavras de Português antigo, palavras que serão novidades para muitos.";
            texto = texto + "\nNÃO CLIQUE SOBRE O ICONE DA BOLA VERMELHA :)";
            objEditorPane.setText(texto);
	}//fim construtor

        //processa texto Portugues
	public void processaTextoPortugues()
	{
            // Same splitting as processaTextoIngles, with the same precondition that
            // listaGeralPalavras already has a slot for every token.
            String texto = objEditorPane.getText();
            stringToken = new StringTokenizer(texto,
                                              " \n");
            int indice = 0;
            while(stringToken.hasMoreTokens())       //tem algo a processar?
            {                    
                texto2 = stringToken.nextToken(); //obtem proxima palavra
                gbPalavras.listaGeralPalavras[indice] = texto2;
                indice++;
            }
        }//fim do metodo
    } //fim da classe PanelListPort

    /**
     * Shows the fixed help and rules text from mensagens.
     */
    static class PanelListAbout extends JPanel
    {
        JEditorPane objEditorPane;
	JScrollPane objScrollPane;

        String texto, texto2, texto3, textoInfo, textoArray[];
        StringTokenizer stringToken;
        private final GBPalavras gbPalavras;

        public PanelListAbout(GBPalavras gb) 
        {
            gbPalavras = gb;
            texto = "";
            setLayout(new BorderLayout());
            objEditorPane = new JEditorPane();
            objEditorPane.setEditable(false);
            objEditorPane.setBackground( Color.white);
            String textoSobre = "";
            String linhas[] = mensagens();
            // The bound 52 must match the length of the array built by mensagens.
            for(int i = 0; i < 52; i++)textoSobre = textoSobre + linhas[i] + "\n";
            objEditorPane.setText(textoSobre);
            add(new JScrollPane(objEditorPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER); 
	}//fim construtor

        public String[] mensagens()
        {
            String linhas[]= new String[52];
            linhas[0] = "";
            linhas[1] = "Select words source: português, english or from work area. Words will be taken only from one of these sources.";
            linhas[2] = "After, you can select how many words you want to be placed in your new games.";
            linhas[3] = "Also, you can select the minimum size of the words to be used in your game.";
            linhas[4] = "You must to select one words source before to press button New Game.";
            linhas[5] = "When using 20 words and size >= 20 may happen program could not allocate all words. Press New Game again.";
            linhas[6] = "";
            linhas[7] = "Selecione a fonte das palavras: português, inglês ou da Work Area. As palavras do jogo serão obtidas somente de uma dessas fontes.";
            linhas[8] = "Depois, você pode selecionar quantas palavras você desejar para que sejam colocadas no jogo.";
            linhas[9] = "E também pode selecionar o tamanho mínimo das palavras a serem utilizadas nos jogos.";
            linhas[10] = "Você tem que selecionar uma fonte de palavras antes de pressionar o botão New Game.";
            linhas[11] = "Quando usar 20 palavras e tamanho >= 20, pode acontecer de o programa não conseguir alocar todas as palavras. Pressione New Game novamente.";
            linhas[12] = "";
            linhas[13] = "Press Right button to show popup menu with list of wanted words. DON'T CLICK OVER RED BALL ICON :)";
            linhas[14] = "Pressione o botão Direito para mostrar um menu popup com a lista das palavras procuradas. NÃO CLIQUE SOBRE O ICONE DA BOLA VERMELHA :)";
            linhas[15] = "Select word, starting at first character, click by click or drag mouse over all characters of word.";
            linhas[16] = "Selecione a palavra, iniciando pela primeira letra, clique por clique ou arraste o mouse sobre todos os caracteres da palavra.";
            linhas[17] = "Rules for using the game  -  Regras para usar o jogo";
            linhas[18] = "";
            linhas[19] = "Legal rules :";
            linhas[20] = "It is free the use of the game. You use the game at your own risk.";
            linhas[21] = "I am not responsible for any damage or any complain.";
            linhas[22] = "You can not sell or trade the game.";
            linhas[23] = "You can not change nothing in the game, including its visual appearance.";
            linhas[24] = "You can use the game at home or at job.";
            linhas[25] = "";
            linhas[26] = "";
            linhas[27] = "Funny rules, or, not legal rules :";                                   
            linhas[28] = "If you are a woman, send to me a kiss and a hug.";
            linhas[29] = "If you are a man, send to me some good pictures about everything,";
            linhas[30] = "including some beautiful pictures of women. Send some code about Java.";
            linhas[31] = "";
            linhas[32] = "Internet is very good for me. This is my little contribution to keep it a ";
            linhas[33] = "nice and friendly place.";
            linhas[34] = "";
            linhas[35] = "Regras oficiais :";
            linhas[36] = "É gratuito o uso do jogo. Você usará o jogo por sua própria conta e risco.";
            linhas[37] = "Eu não sou responsável por qualquer dano ou prejuízo que o jogo possa causar.";
            linhas[38] = "Você não pode vender ou comercializar este jogo.";
            linhas[39] = "Você não pode modificar nada no jogo, inclusive a sua apresentação visual.";
            linhas[40] = "Você pode usar o jogo no seu lar ou no seu trabalho.";
            linhas[41] = "";
            linhas[42] = "";
            linhas[43] = "Regras engraçadas, sem efeito legal :";                                   
            linhas[44] = "Se você é uma mulher, envie para mim um beijo e um abraço.";
            linhas[45] = "Se você é um homem, envie para mim imagens bonitas sobre qualquer tema,";
            linhas[46] = "inclusive imagens de mulheres bonitas. Envie também algum código Java.";
            linhas[47] = "";
            linhas[48] = "A Internet tem sido muito boa para mim. Esta é a minha pequena contribuição";
            linhas[49] = "para manter esse lugar sempre simpático e amigável.";
            linhas[50] = "";
            linhas[51] = "";
            return linhas;
        }//fim do metodo
	
    } //fim da classe PanelListAbout
    
    /**
     * GridLayout(2, 1) stacks two panes: the top one is editable for the player's text, and the
     * bottom one is read-only and shows the words kept by processaTextoWorkArea.
     */
    static class PanelListTrab extends JPanel
    {
        JEditorPane objEditorPane;
        JEditorPane objEditorPaneResult;
	JScrollPane objScrollPane;

        String texto, texto2, texto3, textoInfo, textoArray[];
        StringTokenizer stringToken;
        private final GBPalavras gbPalavras;

        public PanelListTrab(GBPalavras gb) 
        {
            gbPalavras = gb;
            texto = "";
            setLayout(new GridLayout(2, 1));
            objEditorPane = new JEditorPane();
            textoInfo = "\nDON'T CLICK OVER RED BALL ICON :)\nNÃO CLIQUE SOBRE O ICONE DA BOLA VERMELHA :)";
            textoInfo = textoInfo + "\n\nType here your text, any text, from wich you want the words be selected for your game.";
            textoInfo = textoInfo + "\nPress button Work Area to process given text and select the words for using in new games.";
            textoInfo = textoInfo + "\nThe selected words will appear in the panel below.";
            textoInfo = textoInfo + "\nOnly the words in the bottom panel will be used in the new games.";
            textoInfo = textoInfo + "\nYou can not copy from a Windows application and paste here, because the applet must to be signed, for security reasons.";
            textoInfo = textoInfo + "\nTo sign one applet is more complex and expensive, so this can wait.";

            textoInfo = textoInfo + "\n\nDigite aqui o seu texto, qualquer texto, do qual você deseja que as palavras sejam selecionadas para o seu jogo.";
            textoInfo = textoInfo + "\nPressione o botão Work Area para processar o texto fornecido por você, selecionando as palavras a serem utilizadas nos novos jogos.";
            textoInfo = textoInfo + "\nAs palavras selecionadas serão exibidas no painel inferior, e somente elas serão utilizadas nos novos jogos.";
            textoInfo = textoInfo + "\nVocê não pode copiar um texto de um aplicativo Windows e colá-lo aqui, porque o applet precisa estar assinado, por questões de seguranca.";
            textoInfo = textoInfo + "\nAssinar um applet é mais complexo e mais caro, então isso pode esperar por uma nova versão, no futuro.";
            textoInfo = textoInfo + "\n\nDON'T CLICK OVER RED BALL ICON :)\nNÃO CLIQUE SOBRE O ICONE DA BOLA VERMELHA :)";

            objEditorPane.setText(textoInfo);
            objEditorPane.setEditable(true);
            objEditorPaneResult = new JEditorPane();
            objEditorPaneResult.setText("");
            objEditorPaneResult.setEditable(false);
            add(new JScrollPane(objEditorPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
            add(new JScrollPane(objEditorPaneResult, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	}
        
	/**
	 * Builds the game word list from the upper editor's text. Tokens shorter than the current
	 * tamanhoPalavras, or of 20 letters or more, are dropped, the rest are upper-cased, and
	 * duplicates are removed. Tokens are split on spaces, tabs, punctuation, digits and line
	 * breaks. At most 10000 words are kept.
	 */
	public void processaTextoWorkArea()
	{   
            String texto = objEditorPane.getText();
            // Up to 10000 tokens are staged here. Every slot starts as the literal "" so the ==
            // tests below can tell unused slots apart.
            if(textoArray == null)textoArray = new String[10000];
            for(int xxx = 0; xxx < 10000; xxx++)textoArray[xxx] = "";
	    texto3 = ""; // reset
            // Any of these characters separates words, so "casa-grande;7" yields "casa" and
            // "grande".
            stringToken = new StringTokenizer(texto, 
                                              " ,;-.()_-=+*&^%$#@!<>?/\\:0123456789\n\r\t");
            int contPalavras = 0;
            String palavra;
            while(stringToken.hasMoreTokens())       //tem algo a processar?
            {                    
                texto2 = stringToken.nextToken();    //obtem proxima palavra
                if(texto2.length() < gbPalavras.tamanhoPalavras || texto2.length() >= 20)continue;

                //todas maiusculas
                palavra = texto2.toUpperCase();    
                textoArray[contPalavras] = palavra;
                contPalavras++;
                if(contPalavras >= 10000)break;
            }
            //marca as palavras repetidas com "..."
            int i, j, p, q;
            // Later copies of a word are replaced by the literal "...". Comparing after
            // upper-casing makes "Casa" and "CASA" the same word. Example: CASA, CARRO, CASA
            // becomes CASA, CARRO, "...".
            for(i = 0; i < 10000; i ++)
            {
                // == works for "" and "..." because these slots hold the same interned literals
                // assigned in this method. StringTokenizer never returns an empty token, and no
                // token can be "..." because '.' is a delimiter.
                if(textoArray[i] == "")continue;
                if(textoArray[i] == "...")continue;
                for(j = i + 1; j < 10000; j ++)
                {
                    if(textoArray[j] == "")continue;
                    if(textoArray[i].equals(textoArray[j]))textoArray[j] = "...";
                }
            }
            // p counts the distinct words so that the source array can be sized exactly. Zero
            // words give an empty list, which New Game treats as nothing to play.
            p = 0;
            for(j = 0; j < 10000; j ++)
            { 
                if(textoArray[j] == "")continue;
                if(textoArray[j] == "...")continue;
                p++;
            }
            gbPalavras.listaGeralPalavras = null;
            gbPalavras.listaGeralPalavras = new String[p];
	    texto3 = "";
            int k = 0;
            for(j = 0; j < 10000; j ++)
            {
                if(textoArray[j] == "")continue;
                if(textoArray[j] != "...")
                { 
                    // texto3 lists the kept words, separated by spaces, for the lower pane.
                    texto3 = texto3 + textoArray[j] + " ";
                    gbPalavras.listaGeralPalavras[k] = textoArray[j];
                    k++;
                }
            }
            String msg = "Words amount - Quantidade de palavras = " + p;
            JOptionPane.showMessageDialog(null,
                                          msg,
                                          "Caça Palavras - Words Hunting by Pedro Exemplo",
                                          JOptionPane.INFORMATION_MESSAGE);            

            objEditorPaneResult.setText(texto3);
            
            // The staging array is dropped after each run, so the next call allocates a new one.
            for(int xxx = 0; xxx < 10000; xxx++)textoArray[xxx] = null;
            textoArray = null;        
            System.gc();
        }
    } //fim - classe PanelListTrab  
    
    /**
     * Creates 50 gems spread across the panel width and up to one panel height above the top edge,
     * so they come into view at different times. The sizes come from widthGame and heightGame,
     * which paint must already have set.
     */
    class SpecialEffectsGems
    {
        private int x, y, speedy, tipo, num, conta;

        public SpecialEffectsGems()
        {          
            panelGame.effectGem = new EffectGem[50]; //quantidade de gemas

            for(int i = 0; i < 50; i++)
            {
                x = (int)(Math.random() * panelGame.widthGame);
                // Clamps x so that a gem starting near the right edge keeps its left corner at
                // least 20 pixels inside the panel width.
                if(x >= panelGame.widthGame - 20)x = panelGame.widthGame - 20;
                y = -(int)(Math.random() * panelGame.heightGame);
                // Each gem falls 1 or 2 pixels per frame, starts with image 0 to 44, and changes
                // image every 10 to 49 frames.
                speedy = (int)(Math.random() * 2) + 1;
                num = (int)(Math.random() * 45);
                conta = (int)(Math.random() * 40) + 10;
                panelGame.effectGem[i] = 
                    new EffectGem(x, y, speedy, 
                                  panelGame.widthGame, 
                                  panelGame.heightGame,
                                  num,
                                  conta);
            }    
        }

        public void desenhar(Graphics2D g2D)
        {
            for(int i = 0; i < 50; i++) 
            {
                panelGame.effectGem[i].desenhar(g2D);
            }
        } 
    }//fim da classe SpecialEffectGems
    
    //gema que cai pela tela
    class EffectGem
    {
        private int transX, transY, initY, speedY, width, height, valorI, valorJ, num, conta;
        private int conta2 = 0;

        public EffectGem(int transX, int transY, int speedY, int width, int height, int num, int conta)
        {
            this.speedY = speedY;
            this.height = height;
	    this.transY = transY;
	    this.transX = transX;
            initY = transY;
            this.width = width;
            this.num = num;
            this.conta = conta;
        }

        private void desenhar(Graphics2D g2D)
        {
            // Each call is one frame: the gem falls speedY pixels, and once it passes the bottom
            // it restarts at a random height above the top in a new column.
            transY += speedY;
            if(transY > height)
            {
                transY = -(int)(Math.random() * panelGame.heightGame);
                transX = (int)(Math.random() * panelGame.widthGame);
                if(transX >= panelGame.widthGame - 20)transX = panelGame.widthGame - 20;
            }
	        
	    //troca a imagem da gema a cada "conta" quadros
	    conta2++;
	    // When conta2 reaches conta, a new random image is chosen and the count starts over.
	    if(conta2 == conta)
	    {
		num = (int)(Math.random() * 45);
		conta2 = 0;
            }    
            // Gems above the top edge are moved but not drawn.
            if(transY >= 0 )g2D.drawImage(panelGame.imagensMini[num], transX, transY, null);
        }	  
    }//fim da classe EffectGem
    
    //Subclasse interna da Classe Principal SpecialEffectsRain 
    class SpecialEffectsRain
    {
        private RainDrop[] rainDrop;
        private int x, y, speedy, tipo, wid, len;

        public SpecialEffectsRain()
        {            
            // Creates 100 drops, each a filled circle 3 to 7 pixels wide with its own random
            // colour, falling 1 or 2 pixels per frame from up to one panel height above the top
            // edge.
            rainDrop = new RainDrop[100];
            for(int i = 0; i < 100; i++)
            {
                x = (int)(Math.random() * panelGame.widthGame);
                y = -(int)(Math.random() * panelGame.heightGame);
                speedy = (int)(Math.random() * 2) + 1;
                tipo = (int)(Math.random() * 3);
                wid = 3 + (int)(Math.random() * 5);
                len = wid;
                rainDrop[i] =
                    new RainDrop(
                                 tipo,
                                 x, y, speedy, 
                                 panelGame.widthGame, panelGame.heightGame, 
                                 wid, len);
            }
        }
	  
        public void desenhar(Graphics2D g2D)
        {
            for(int i = 0; i < 100; i++) 
            {
                if(rainDrop[i] != null)rainDrop[i].desenhar(g2D);
            }
        }
          
        class RainDrop
        {
            private int transX, initY, transY, speedY, tipoDesenho, width, height;
            private int valorI, valorJ, red, green, blue;
            private int wid, len, conta;
            private int conta2 = 0;
            private int conta3 = 0;
            private BasicStroke stroke;
            private Color cor;

            public RainDrop(int tipoDesenho, int transX, int initY, int speedY, int width, int height, int wid, int len)
            {
		// Colour components range from 0 to 254, because Math.random() stays below 1.
		red = (int)(Math.random() * 255);
		green = (int)(Math.random() * 255);
		blue = (int)(Math.random() * 255);     	
		cor = new Color(red, green, blue);
            	this.tipoDesenho = tipoDesenho;
                this.speedY = speedY;
                this.height = height;
        	    this.transX = transX;
          	    this.initY = initY;
                transY = initY;
                this.width = width;
                this.wid = wid;
                this.len = len;
                stroke = new BasicStroke(5 - 2);
                conta = (int)(Math.random() * 100) + 10;
            }
	    
            private void desenhar(Graphics2D g2D)
            {
                transY += speedY;
                // A drop that passes the bottom restarts above the top, in a new column and with a
                // new size, clamped 15 pixels from the right edge.
                if(transY > height)
                {
                transY = -(int)(Math.random() * panelGame.heightGame);
                transX = (int)(Math.random() * panelGame.widthGame);
                if(transX >= panelGame.widthGame - 15)transX = panelGame.widthGame - 15;
                wid = 3 + (int)(Math.random() * 5);
                len = wid;
                }
        	    
		    conta2++;
		    if(conta2 == conta)conta2 = 0;
            	    // Drops are drawn only once they reach the visible area.
            	    if(transY >= 0 )
                    { 
            	        g2D.setStroke(stroke);
                        g2D.setColor(cor);
            	        g2D.fillOval(transX, transY, wid, len);
                    }
            }	  
        }//fim da subclasse RainDrop	
    }//fim da subclasse 
} //fim da classe principal
