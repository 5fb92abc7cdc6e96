/*
 * Crawls a remote directory tree one listing at a time and sorts every file it finds into video,
 * picture and audio lists. The constructor requests the root listing. Each listing passed to
 * loadListing is parsed into FileEntry objects and treated as the contents of currentDir. After
 * classifying, the directory's subdirectories are cached, and a depth-first search picks the next
 * unlisted directory to request, so listings must arrive in the order they were requested. When
 * none remain, finished is set and the controller's listener is notified.
 */
package accessory.rvm.playback.json;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFileBrowser
{
    private final StreamClient controller;
    
    private final String rootPath;
    
    // cache directories
    private final Map<FileEntry, List<FileEntry>> childrenByDir;
    
    // root and current directory
    private FileEntry rootDir;
    private FileEntry currentDir;
    
    /**
     * Files collected across all listed directories; only the mp4, jpg and aac extensions are
     * added to these lists.
     */
    private final ArrayList<JsonFileNode> videoFiles = new ArrayList<>();
    private final ArrayList<JsonFileNode> pictureFiles = new ArrayList<>();
    private final ArrayList<JsonFileNode> audioFiles = new ArrayList<>();
    
    /**
     * Set once the cache holds no unlisted directory reachable from the root.
     */
    public boolean finished;
    
    public JsonFileBrowser(final StreamClient controller)
    {
        this.controller = controller;
        finished = false;
        rootPath = controller.rootPath;
        childrenByDir = new HashMap<>();
        
        controller.listDirectory(rootPath + "/");
    }
    
    private void classifyFiles(final List<FileEntry> models)
    {
        Logger.debug("JSONFileBrowser", "convertFileList: models.size: " + models.size());
        
        // The first listing belongs to the root: a synthetic entry with an empty name makes the
        // paths built from it come out as rootPath followed by a slash.
        if(rootDir == null)
        {
            rootDir = new FileEntry();
            rootDir.parentPath = rootPath;
            rootDir.name = "";
            currentDir = rootDir;
        }
        
        for(final Iterator<FileEntry> it = models.iterator(); it.hasNext(); )
        {
            final FileEntry entry = it.next();
            // Directories stay in models, so the list cached below holds only subdirectories;
            // every entry gets the current directory's path, e.g. rootPath "/media" gives
            // "/media/".
            if (entry.isDirectory)
            {
                entry.parentPath = currentDir.parentPath + currentDir.name + "/";
                continue;
            }
            else
                entry.parentPath = currentDir.parentPath + currentDir.name + "/";
            
            // Entries whose size was not parsed (-1) or is zero are dropped without being
            // classified.
            if(entry.size <= 0)
            {
                it.remove();
                continue;
            }
            
            if ("mp4".equals(entry.extension))
                videoFiles.add(new JsonFileNode(entry));
            else if ("jpg".equals(entry.extension))
                pictureFiles.add(new JsonFileNode(entry));
            else if ("aac".equals(entry.extension))
                audioFiles.add(new JsonFileNode(entry));
            
            // exclude from directory model only
            it.remove();
        }
        
        Logger.debug("JSONFileBrowser", "convertFileList: isDirectory.size: " + models.size());
        
        // store into cache
        childrenByDir.put(currentDir, models);
        
        // get next dir to be listed.
        currentDir = findNextDirectory(childrenByDir.get(rootDir));
        // The search always restarts from the root's children, so the whole cached tree is walked
        // again after each listing.
        if (currentDir != null)
        {
            Logger.debug("JSONFileBrowser", "convertFileList: listDir: " + currentDir.parentPath + currentDir.name + "/");
            controller.listDirectory(currentDir.parentPath + currentDir.name + "/");
        }
        else
        {
            Logger.debug("JSONFileBrowser", "convertFileList: videoFileList: " + videoFiles.size());
            Logger.debug("JSONFileBrowser", "convertFileList: pictureFileList: " + pictureFiles.size());
            Logger.debug("JSONFileBrowser", "convertFileList: audioFileList: " + audioFiles.size());
            finished = true;
            controller.listener.onMessage(42, null);
        }
    }
    
    /**
     * Depth-first in list order: returns the first directory that is not yet a cache key,
     * descending into the cached children of directories already listed, or null when every
     * reachable directory is listed. Keys match by identity, since FileEntry does not override
     * equals or hashCode.
     */
    private FileEntry findNextDirectory(List<FileEntry> fileModels)
    {
        for (int i = 0; i < fileModels.size(); i++)
        {
            if (!childrenByDir.containsKey(fileModels.get(i)))
                return fileModels.get(i);
            else
            {
                FileEntry entry = findNextDirectory(childrenByDir.get(fileModels.get(i)));
                if (entry != null)
                    return entry;
            }
        }
        
        return null;
    }
    
    /**
     * Type 0 selects videos, 1 pictures, and any other value audio; the live lists are returned.
     */
    public ArrayList<JsonFileNode> getFileList(int type)
    {
        return ((type == 0) ? videoFiles :
                    type == 1 ? pictureFiles : audioFiles);
    }
    
    public void loadListing(final JSONObject parser)
    {
        Logger.debug("JSONFileBrowser", "convertFileList: parser: " + parser);
        final List<FileEntry> models = new ArrayList<>();
        // On a JSONException the entries parsed before the failure, possibly none, are still
        // classified, so the crawl still advances to the next directory.
        try
        {
            JSONArray list = parser.getJSONArray("listing");
            for(int i=0; i<list.length(); i++)
                models.add(new FileEntry(list.getJSONObject(i).toString()));
        }
        catch(JSONException e)
        {
            Logger.error("JSONFileBrowser", e.getMessage());
        }
        
        classifyFiles(models);
    }
    
    /**
     * Parses one listing element serialized as a single-key JSON object whose key is the name and
     * whose value holds size and date text.
     */
    final class FileEntry
    {
        String parentPath;
        String name;
        String date;
        String extension;
        
        boolean isDirectory;
        long size;
        
        public FileEntry(){}
        
        public FileEntry(String raw)
        {
            // Braces and quotes are stripped, then the first colon splits the name from the value;
            // e.g. a key "movies\/" yields the name "movies" after trimming.
            raw = raw.replaceAll("[{}\"]", "");
            int mark = raw.indexOf(':');
            
            name = raw.substring(0, mark).trim();
            // With no dot, lastIndexOf gives -1, so the whole lowercased name becomes the
            // extension.
            extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            isDirectory = name.endsWith("/");
            // the serialized name ends in an escaped slash ("\/")
            if(isDirectory)
                name = name.substring(0, name.length() - 2);
            
            // A pipe means size before the first space and date after the pipe; "bytes" means size
            // only; otherwise size is -1 and the whole value is kept as the date.
            if (raw.contains("|"))
            {
                raw = raw.substring(mark + 1).trim();
                // The size is the text before the first space. Long.parseLong throws
                // NumberFormatException for non-numeric text or values beyond long range.
                size = Long.parseLong(raw.substring(0, raw.indexOf(" ")));
                date = raw.substring(raw.indexOf('|') + 1).trim();
            }
            else if (raw.contains("bytes"))
            {
                raw = raw.substring(mark + 1).trim();
                size = Long.parseLong(raw.substring(0, raw.indexOf(" ")));
                date = null;
            }
            else
            {
                size = -1;
                date = raw.substring(mark + 1).trim();
            }
        }
    }
}
