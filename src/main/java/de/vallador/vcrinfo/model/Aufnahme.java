package de.vallador.vcrinfo.model;

/**
 * Die Klasse enthält die relevanten Daten eines Aufnahme-Metafiles.
 */
public class Aufnahme
{
    /** Der Dateiname der Aufnahme. */
    private String dateiname;
    /** Der Aufnahmename */
    private String name;
    /** Der Sendername */
    private String sender;
    /** Datum und Zeit, als Zeichenkette. */
    private String datumZeit;

    /** Die Länge als Zeichenkette */
    private String laengeString;
    
    /**
     * Liest den Dateinamen der Aufnahme.
     * 
     * @return Dateiname
     */
    public final String getDateiname()
    {
        return this.dateiname;
    }

    /**
     * Setzt den Dateinamen der Aufnahme.
     * 
     * @param iDateiname
     *            Dateiname
     */
    public final void setDateiname(final String iDateiname)
    {
        this.dateiname = iDateiname;
    }

    /**
     * Liest den Namen der Aufnahme.
     * 
     * @return Namen
     */
    public final String getName()
    {
        return this.name;
    }

    /**
     * Setzt den Namen der Aufnahme.
     * 
     * @param iName
     *            Namen
     */
    public final void setName(final String iName)
    {
        this.name = iName;
    }

    /**
     * Liest den Sendernamen.
     * 
     * @return Sendername als {@link String}
     */
    public final String getSender()
    {
        return this.sender;
    }

    /**
     * Setzt den Sendernamen.
     * 
     * @param iSender
     *            Sendername
     */
    public final void setSender(final String iSender)
    {
        this.sender = iSender;
    }

    /**
     * Setzt die Zeichenketten-Repräsentation von Datum und Zeit.
     * 
     * @param iDatumZeit
     *            Datum und Zeit
     */
    public final void setDatumZeitString(final String iDatumZeit)
    {
        this.datumZeit = iDatumZeit;
    }

    /**
     * Liest Datum und Zeit als Zeichenkette.
     * 
     * @return {@literal String} mit Datum und Zeit
     */
    public final String getDatumZeitString()
    {
        return this.datumZeit;
    }
    
    /**
     * Setzt die Zeichenketten-Repräsentation der Länge.
     * 
     * @param iLaenge
     *            Länge
     */
    public final void setLaengeString(final String iLaenge)
    {
        this.laengeString = iLaenge;
    }

    /**
     * Liest die Zeichenketten-Repräsentation der Länge.
     * 
     * @return {@literal String} mit Länge
     */
    public final String getLaengeString()
    {
        return this.laengeString;
    }

}
