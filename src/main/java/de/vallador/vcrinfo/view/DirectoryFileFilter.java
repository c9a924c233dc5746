/*
 * Accepts only non-null files that are directories, for example when listing subfolders with
 * File.listFiles.
 */
package de.vallador.vcrinfo.view;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFileFilter implements FileFilter
{

    @Override
    public final boolean accept(final File file)
    {
        if (file == null)
        {
            return false;
        }
        return file.isDirectory();
    }

}
