/*
 * Matches directory entries whose name equals one fixed name exactly, case-sensitively, whatever
 * directory they are in.
 */
package de.vallador.vcrinfo.view;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameFilterImpl implements FilenameFilter
{
    private String filename;
    
    /**
     * Rejecting null here lets accept call equals without its own null check.
     */
    public FilenameFilterImpl(final String iFilename)
    {
        if (iFilename == null)
        {
            throw new IllegalArgumentException("Mit null aufgerufen");
        }
        this.filename = iFilename;
    }
    
    @Override
    public final boolean accept(final File dir, final String fname)
    {
        return this.filename.equals(fname);
    }

}
