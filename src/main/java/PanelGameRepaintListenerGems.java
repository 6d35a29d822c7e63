import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// CLASS
class PanelGameRepaintListenerGems implements ActionListener {
    // VARIABLES
    private final GBPalavras.PanelGame panelGame;

    // CONSTRUCTOR
    PanelGameRepaintListenerGems(GBPalavras.PanelGame panelGame) {
        // The panel is fixed at construction; every event repaints this one.
        this.panelGame = panelGame;
    }

    // METHODS
    @Override
    public void actionPerformed(ActionEvent e) {
        // Repaint only queues a redraw and returns without painting.
        panelGame.repaint();
    }
}
