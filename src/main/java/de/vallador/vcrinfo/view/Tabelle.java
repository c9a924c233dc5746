/*
 * A JTable over a RecordingModel with a TableRowSorter. Column 1 is sorted by time, by parsing
 * each cell as "dd.MM.yyyy HH:mm", and not in text order. The table also keeps a reference to the
 * Scoller window, which is set after it is created.
 */
package de.vallador.vcrinfo.view;

import de.vallador.vcrinfo.model.RecordingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Meine Tabelle
 */
public class Tabelle extends JTable
{
    /** SerialVersionUID. */
    private static final long serialVersionUID = 935111659302867204L;

    /** Scroller. */
    private Scoller scoller;
    
    public Tabelle(final RecordingModel model)
    {
        super(model);
        TableRowSorter<TableModel> rowSorter = new TableRowSorter<TableModel>(model);
        this.setRowSorter(rowSorter);
        // Sortierung Datum und Zeit
        rowSorter.setComparator(1, new Comparator<String>()
        {

            @Override
            public int compare(String s1, String s2)
            {
                Date d1;
                Date d2;
                // A new formatter is made for every comparison, so the comparator keeps no
                // formatter state between calls.
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                try
                {
                    d1 = df.parse(s1);
                    d2 = df.parse(s2);
                    return d1.compareTo(d2);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                // If either string cannot be parsed, the stack trace is printed and the two values
                // are treated as equal.
                return 0;
            }
        });
    }
    
    /**
     * Leert die Tabelle.
     */
    public final void clear()
    {
        ((RecordingModel) this.getModel()).clear();
    }

    /**
     * Setzt die Scoller-Referenz.
     * 
     * @param iScoller
     *            Der Scroller
     */
    public final void setScoller(final Scoller iScoller)
    {
        // Scoller sets this right after it creates the table. Until then getScoller returns null.
        this.scoller = iScoller;
    }

    /**
     * Gibt die Scoller-Referenz weiter.
     * 
     * @return Der Scroller
     */
    public final Scoller getScoller()
    {
        return this.scoller;
    }
}
