/*
 * Forwards each action event it receives to a repaint of one game panel, ignoring the event's
 * contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGameRepaintListenerGems implements ActionListener {
    /**
     * Set once at construction, so every event repaints this same panel.
     */
    private final GBPalavras.PanelGame panelGame;

    PanelGameRepaintListenerGems(GBPalavras.PanelGame panelGame) {
        this.panelGame = panelGame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panelGame.repaint();
    }
}
