/*
 * Frame that is the parent of a directory-only file chooser; auslesen shows a modal open dialog
 * and returns the chosen directory, or null when the dialog is cancelled or fails.
 */
package de.vallador.vcrinfo.view;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class Verzeichniswaehler extends JFrame
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 902399075716008492L;

    private JFileChooser chooser = new JFileChooser();

    
    public Verzeichniswaehler()
    {
        super("Recording-Verzeichnis Auswähler");
        this.chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }
    
    public final File auslesen()
    {
        // Blocks until the dialog closes; the same chooser is reused, so later calls start from
        // the last directory shown.
        final int option = this.chooser.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION)
        {
            return this.chooser.getSelectedFile();
        }
        else
        {
            return null;            
        }
    }

}
