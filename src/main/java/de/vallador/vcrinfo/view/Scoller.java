/*
 * Main window of the application. It builds the command actions, puts them into the menu bar and a
 * button column, and shows a status label at the bottom that can be replaced. File lists dropped
 * onto the table or the drop zone go through one shared handler, which passes the first file to
 * the OpenCommand and runs it. The SetRecursiveCommand keeps observers: the OpenCommand and both
 * check boxes register with it, so they can follow its selected state.
 */
package de.vallador.vcrinfo.view;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.controller.ClearTableCommand;
import de.vallador.vcrinfo.controller.OpenCommand;
import de.vallador.vcrinfo.controller.QuitCommand;
import de.vallador.vcrinfo.controller.SetRecursiveCommand;
import de.vallador.vcrinfo.controller.ShowInfoCommand;
import de.vallador.vcrinfo.model.RecordingModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.LayoutManager;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.TransferHandler;
import javax.swing.plaf.basic.BasicBorders;

public class Scoller extends JFrame
{
    /** Breite für ein Standardfenster. */
    private static final int DEFAULT_START_WIDTH = 600;
    /** Höhe für ein Standardfenster. */
    private static final int DEFAULT_START_HEIGHT = 250;
    /** 50x10 großer Leerraum. */
    private static final Component DEFAULT_RIGID_AREA = Box.createRigidArea(new Dimension(50, 10));
    /** Fortschrittswert Default. */
    private static final int EXAMPLE_PROGRESS_VALUE = 75;
    /** Serial Version UID. */
    private static final long serialVersionUID = 280817140917313061L;

    /** Kommando zum Öffnen. */
    private OpenCommand openCommand;
    /** Kommando zur Anzeige von Programminformationen. */
    private Action showInfoCommand;
    /** Kommando zum Löschen der Tabelle. */
    private ClearTableCommand clearCommand;
    /** Kommando zum Programmende. */
    private Action quitCommand;
    /** Kommando zum Selektieren/Deselektieren der Rekursiv-Suche. */
    private SetRecursiveCommand recursiveCommand;
    /** Meine Tabelle. */
    private Tabelle tabelle = new Tabelle(new RecordingModel());
    /** Info-Panel. */
    private JLabel infoline;
    /** Handling bei Drag-and-Drop. */
    private TransferHandler handler = new FileDropTransferHandler();

    /**
     * Startet die Anwendung.
     * 
     * @param args
     */
    public static void main(final String[] args)
    {
        // The window size comes from the overridden getPreferredSize, so it always starts at
        // 600x250.
        final Scoller s = new Scoller();
        s.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        s.setSize(s.getPreferredSize());
        s.setVisible(true);
    }

    /**
     * Erzeugt neues Frame.
     */
    public Scoller()
    {
        super(Anwendung.APP_NAME);
        // The table gets a back-reference to this frame and shares the drop handler with the drop
        // zone in the button column.
        this.tabelle.setFillsViewportHeight(true);
        this.tabelle.setScoller(this);
        this.tabelle.setTransferHandler(this.handler);

        // The commands must be created before the menu bar and the button column are built,
        // because both read these fields when they create their items.
        this.quitCommand = new QuitCommand(this);
        this.recursiveCommand = new SetRecursiveCommand(this);
        // The cast holds because the table field is created with a RecordingModel.
        this.openCommand = new OpenCommand((RecordingModel) this.tabelle.getModel(), this);
        // The OpenCommand is registered with the recursive command, so that it can be told about
        // changes to the recursive setting.
        this.recursiveCommand.addObserver(this.openCommand);
        this.clearCommand = new ClearTableCommand(this.tabelle);
        this.showInfoCommand = new ShowInfoCommand(this);

        final Container cont = this.getContentPane();
        cont.setLayout(new BorderLayout());
        cont.add(this.createMenuBar(), BorderLayout.NORTH);
        cont.add(this.createButtonBar(), BorderLayout.WEST);
        cont.add(this.createScrollPane(), BorderLayout.CENTER);
        // This creates the first status label. updateInfo removes the current label, so setInfo
        // must have run once before updateInfo is called.
        this.setInfo(Anwendung.WELCOME_TEXT);
    }

    private Knopfleiste createButtonBar()
    {
        return new Knopfleiste();
    }

    /**
     * Erzeugt den Rollbereich für die Tabelle.
     * 
     * @return neues {@link JScrollPane}
     */
    private JScrollPane createScrollPane()
    {
        return new JScrollPane(this.tabelle, 
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    }

    /**
     * Aktualisiert die Infozeile.
     * 
     * @param text
     */
    public final void updateInfo(final String text)
    {
        // The old label is removed before a new one is added to the SOUTH region, so the container
        // holds only one status label.
        this.getContentPane().remove(this.infoline);
        this.setInfo(text);
        this.infoline.repaint();
    }
    
    private void setInfo(final String text)
    {
        this.infoline = new JLabel(text);
        this.getContentPane().add(this.infoline, BorderLayout.SOUTH);
        // The label is revalidated so that the layout takes in the new component.
        this.infoline.revalidate();
    }

    /**
     * Erzeugt die Menüleiste mit ihren Befehlen.
     * 
     * @return neue {@link JMenuBar}
     */
    private JMenuBar createMenuBar()
    {
        final JMenuBar menuBar = new JMenuBar();

        final JMenu files = new JMenu(Anwendung.DATEI_NAME);
        final JMenu options = new JMenu(Anwendung.MENU_TITEL_OPTIONEN);
        final JMenu help = new JMenu(Anwendung.MENU_TITEL_HILFE);

        files.add(new JMenuItem(this.openCommand));
        files.add(new JMenuItem(this.clearCommand));
        files.add(new JSeparator());
        files.add(new JMenuItem(this.quitCommand));
        final MyCheckBoxMenuItem menuItem = new MyCheckBoxMenuItem(this.recursiveCommand);
        // The check box starts with the command's "selected" value. That value must be a Boolean,
        // because a null would make the unboxing throw.
        menuItem.setSelected((Boolean) this.recursiveCommand.getValue("selected"));
        options.add(menuItem);
        // The menu item is registered as an observer, so it can follow the command's state
        // together with the check box in the button column.
        this.recursiveCommand.addObserver(menuItem);

        help.add(new JMenuItem(this.showInfoCommand));

        menuBar.add(files);
        menuBar.add(options);
        menuBar.add(help);
        return menuBar;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.Component#getPreferredSize()
     */
    @Override
    public final Dimension getPreferredSize()
    {
        // getMinimumSize and getMaximumSize both return this size, so the frame reports 600x250 as
        // its minimum, preferred and maximum size.
        return new Dimension(DEFAULT_START_WIDTH, DEFAULT_START_HEIGHT);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.Component#getMinimumSize()
     */
    @Override
    public final Dimension getMinimumSize()
    {
        return this.getPreferredSize();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.Component#getMaximumSize()
     */
    @Override
    public final Dimension getMaximumSize()
    {
        return this.getPreferredSize();
    }

    private class FileDropTransferHandler extends TransferHandler
    {
        /** Serial Version UID. */
        private static final long serialVersionUID = -2917523847739418204L;

        /**
         * A transfer is accepted if any one of the offered flavors is the file-list flavor. Other
         * data, such as plain text, is refused.
         */
        @Override
        public boolean canImport(final JComponent comp, final DataFlavor[] transferFlavors)
        {
            for (final DataFlavor flavor : transferFlavors)
            {
                if (flavor.equals(DataFlavor.javaFileListFlavor))
                {
                    // Nur Dateilisten werden angenommen.
                    return true;   
                }
            }
            return false;
        }
        
        /**
         * Only the first dropped file is used, and the rest of the list is ignored. The order is
         * needed: setFile gives the command the file, verzeichnisBereitsGewaehlt is called next,
         * and then actionPerformed runs the command with a null event. An empty list makes get(0)
         * throw IndexOutOfBoundsException, which none of the catch blocks handle.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean importData(final JComponent comp, final Transferable t)
        {
            File datei = null;
            try
            {
                final Object droppedObject = t.getTransferData(DataFlavor.javaFileListFlavor);
                if (droppedObject instanceof List<?>)
                {
                    final List<File> list = (List<File>) droppedObject;
                    datei = list.get(0);
                    Scoller.this.openCommand.setFile(datei);
                    Scoller.this.openCommand.verzeichnisBereitsGewaehlt();
                    Scoller.this.openCommand.actionPerformed(null);
                }
            }
            catch (final HeadlessException e)
            {
                e.printStackTrace();
            }
            catch (final UnsupportedFlavorException e)
            {
                e.printStackTrace();
            }
            catch (final IOException e)
            {
                e.printStackTrace();
            }
            // True is returned in every case that gets this far, even when the data was not a List
            // or an exception was caught and printed.
            return true;
        }
    }
    
    /**
     * The left button column is laid out from top to bottom: open, clear and the recursive check
     * box, then a filler, then the drop zone, another filler, and the quit button at the bottom.
     */
    private class Knopfleiste extends JPanel
    {
        /** Knopfhöhe. */
        private static final int BUTTON_HOEHE = 30;
        /** Knopfbreite (mitteleres max). */
        private static final int BUTTON_BREITE = 999;
        /** Konstante 10. */
        private static final int CONST_10 = 10;
        /** Konstante 50. */
        private static final int CONST_50 = 50;
        /** Konstante 100. */
        private static final int CONST_100 = 100;
        /** Serial Version UID. */
        private static final long serialVersionUID = 1605114499569880681L;

        Knopfleiste()
        {
            final LayoutManager layout = new BoxLayout(this, BoxLayout.PAGE_AXIS);
            this.setLayout(layout);

            // Buttons-Panel (1)
            final JPanel panel1 = new JPanel();
            // The spacer is added before setLayout. Because the layout is made for panel1 itself,
            // BoxLayout still lays out the spacer together with the other children.
            panel1.add(Scoller.DEFAULT_RIGID_AREA);
            panel1.setLayout(new BoxLayout(panel1, BoxLayout.PAGE_AXIS));

            final JButton open = new JButton(Scoller.this.openCommand)
            {
                /** Serial Version UID. */
                private static final long serialVersionUID = -1588974771896361720L;

                // The maximum width of 999 lets BoxLayout stretch each button to the width of the
                // column, while their height stays at 30 pixels.
                @Override
                public Dimension getMaximumSize()
                {
                    return new Dimension(BUTTON_BREITE, BUTTON_HOEHE);
                }
            };
            open.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel1.add(open);
            final JButton clear = new JButton(Scoller.this.clearCommand)
            {
                /** Serial Version UID. */
                private static final long serialVersionUID = -1022149953914119848L;

                @Override
                public Dimension getMaximumSize()
                {
                    return new Dimension(BUTTON_BREITE, BUTTON_HOEHE);
                }
            };
            clear.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel1.add(clear);
            final MyCheckBox recursiveCheckBox = new MyCheckBox(Scoller.this.recursiveCommand)
            {
                /** Serial Version UID. */
                private static final long serialVersionUID = -2076240060169066745L;

                @Override
                public Dimension getMaximumSize()
                {
                    return new Dimension(BUTTON_BREITE, BUTTON_HOEHE);
                }
            };
            // As with the menu item, the check box starts from the command's "selected" value and
            // is registered as an observer.
            recursiveCheckBox.setSelected((Boolean)Scoller.this.recursiveCommand.getValue("selected"));
            Scoller.this.recursiveCommand.addObserver(recursiveCheckBox);
            recursiveCheckBox.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel1.add(recursiveCheckBox);
            // Buttons-Panel
            this.add(panel1);
            // The filler's minimum size is 50x10 and its preferred and maximum size are 50x100, so
            // it gives at least 10 pixels of vertical space and at most 100 pixels.
            this.add(new Box.Filler(new Dimension(CONST_50, CONST_10), 
                            new Dimension(CONST_50, CONST_100), 
                            new Dimension(CONST_50, CONST_100)));
            // Drop-Panel
            final JPanel dropZone = new JPanel();
            dropZone.setBorder(BasicBorders.getInternalFrameBorder());
            dropZone.setLayout(new BorderLayout());
            // The drop zone uses the same handler as the table, so a drop on either of them opens
            // the file in the same way.
            dropZone.setTransferHandler(Scoller.this.handler);
            final JLabel text = new JLabel("Drop Zone");
            text.setHorizontalAlignment(JLabel.CENTER);
            dropZone.add(text);
            this.add(dropZone);
            this.add(new Box.Filler(new Dimension(CONST_50, CONST_10), 
                            new Dimension(CONST_50, CONST_100), 
                            new Dimension(CONST_50, CONST_100)));

            // Beenden-Panel (3)
            final JPanel panel2 = new JPanel();
            panel2.setLayout(new BoxLayout(panel2, BoxLayout.PAGE_AXIS));
            
            final JButton quit = new JButton(Scoller.this.quitCommand)
            {
                /** Serial Version UID. */
                private static final long serialVersionUID = 5579112625371229556L;

                @Override
                public Dimension getMaximumSize()
                {
                    return new Dimension(BUTTON_BREITE, BUTTON_HOEHE);
                }
            };
            quit.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel2.add(quit);
            // The static spacer is one shared component. Swing lets a component have only one
            // parent, so adding it here takes it out of panel1.
            panel2.add(Scoller.DEFAULT_RIGID_AREA);
            this.add(panel2);
            // The frame is packed while it is still being built. Because getPreferredSize is
            // overridden, the frame is sized to 600x250 whatever its content is.
            Scoller.this.pack();
        }
    }
}
