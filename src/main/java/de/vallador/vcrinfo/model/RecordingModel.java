/*
 * Backs a Swing table of recordings with five text columns. addRecording turns each Aufnahme into
 * a row of file name, date/time, sender, name and length strings and appends it to a row array
 * that grows by one per call; clear drops all rows. Both mutators fire a full data-changed event
 * so attached tables redraw every row. The row array is null until the first add and again after
 * clear, and getRowCount and getValueAt treat that as an empty table.
 */
package de.vallador.vcrinfo.model;

import de.vallador.vcrinfo.Anwendung;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

public class RecordingModel extends AbstractTableModel
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 2459389171889555908L;

    /**
     * Positions within each row; they must match the order of titles and types, so a new column
     * needs all three changed together.
     */
    private static final int COL_DATEI = 0;
    private static final int COL_DATUM = 1;
    private static final int COL_SENDER = 2;
    private static final int COL_NAME = 3;
    private static final int COL_LAENGE = 4;

    /** Spaltennamenfeld. */
    private String[] titles = { Anwendung.DATEI_NAME, Anwendung.DATUM_NAME, Anwendung.SENDER_NAME,
            Anwendung.NAME_NAME_NAME, Anwendung.LAENGE_NAME };
    /** Spaltenklassenfeld. */
    private Class<?>[] types = { String.class, String.class, String.class, String.class, String.class };

    /** Die Daten. */
    private Object[][] data;

    @Override
    public final int getColumnCount()
    {
        return this.titles.length;
    }

    @Override
    public final int getRowCount()
    {
        if (null == this.data)
        {
            return 0;
        }
        return this.data.length;
    }

    @Override
    public final Object getValueAt(final int rowIndex, final int columnIndex)
    {
        if (null == this.data)
        {
            return null;
        }
        // Indices are not checked here, so a row or column past the counts throws
        // ArrayIndexOutOfBoundsException.
        return this.data[rowIndex][columnIndex];
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public final String getColumnName(final int col)
    {
        return this.titles[col];
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    @Override
    public final Class<?> getColumnClass(final int col)
    {
        return this.types[col];
    }

    /**
     * Übernimmt eine weitere Aufnahme in die Tabelle.
     * 
     * @param aufnahme
     *            Anzuhängende Aufnahme
     */
    public final void addRecording(final Aufnahme aufnahme)
    {
        if (null == this.data)
        {
            System.out.println("MIST");
            this.data = new Object[1][this.titles.length];
        }
        else
        {
            // Arrays.copyOf keeps the existing rows and leaves the new last slot null until it is
            // filled below, so adding n rows copies the array n times.
            this.data = Arrays.copyOf(this.data, this.data.length + 1);
        }
        final Object[] o = new Object[this.titles.length];
        o[COL_DATEI] = aufnahme.getDateiname();
        o[COL_DATUM] = aufnahme.getDatumZeitString();
        o[COL_SENDER] = aufnahme.getSender();
        o[COL_NAME] = aufnahme.getName();
        o[COL_LAENGE] = aufnahme.getLaengeString();
        // The new row always lands in the last slot, so rows stay in insertion order.
        this.data[this.data.length - 1] = o;
        this.fireTableDataChanged();
    }
    
    /**
     * Leert die Tabelle.
     */
    public final void clear()
    {
        this.data = null;
        this.fireTableDataChanged();
    }
}
