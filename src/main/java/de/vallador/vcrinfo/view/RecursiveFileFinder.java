/*
 * Collects the files in a directory tree whose names are accepted by a FilenameFilterImpl built
 * from a given name, going down at most a fixed number of subdirectory levels. The constructor
 * fixes the root and the depth, and each search call starts a new result set that the recursion
 * fills.
 */
package de.vallador.vcrinfo.view;

import de.vallador.vcrinfo.Anwendung;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RecursiveFileFinder
{
    private File dir;
    private int depth;

    public RecursiveFileFinder(final File iDir, final int iDepth)
    {
        super();
        // Only a directory is accepted as the root, so the first listFiles call has something to
        // list.
        if (!iDir.isDirectory())
        {
            throw new IllegalArgumentException(Anwendung.NICHT_MITVERZEICHNIS_AUFGERUFEN_MSG);
        }
        this.dir = iDir;
        this.depth = iDepth;
    }

    public final Set<File> search(final String filename)
    {
        // A HashSet is used, so a file reached twice is stored only once.
        final Set<File> result = new HashSet<File>();
        final FilenameFilter filter = new FilenameFilterImpl(filename);
        this.searchInternal(result, this.dir, filter, this.depth);
        return result;
    }

    private int searchInternal(final Set<File> result, final File iDir, final FilenameFilter filter, final int aDepth)
    {
        final File[] filesArray = iDir.listFiles(filter);
        if (filesArray != null && filesArray.length > 0)
        {
            result.addAll(Arrays.asList(filesArray));
        }
        // The depth counts the levels below the root: 0 searches only the root, and 2 searches the
        // root, its children and its grandchildren.
        if (aDepth > 0)
        {
            final File[] dirs = iDir.listFiles(new DirectoryFileFilter());
            if (dirs != null && dirs.length > 0)
            {
                for (final File directory : dirs)
                {
                    this.searchInternal(result, directory, filter, aDepth - 1);
                }
            }
        }
        // The returned value is not used by search or by the recursive call.
        return aDepth - 1;
    }
}
