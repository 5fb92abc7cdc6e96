package accessory.rvm.playback.json;

import accessory.rvm.playback.PlaybackItem;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class JsonFileNode extends PlaybackItem
{
    public JsonFileNode(){}
    
    public JsonFileNode(JsonFileBrowser.FileEntry fileModel)
    {
        // parentPath already ends in "/", so this yields the full path.
        path = fileModel.parentPath + fileModel.name;
        size = fileModel.size;
        // The date must match yyyy-MM-dd HH:mm:ss. This overload of parse returns null instead of
        // throwing when the text does not match; an entry without a date keeps time 0.
        Date date = fileModel.date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(fileModel.date,
                        new ParsePosition(0));
        if (date != null)
            time = date.getTime();
        name = fileModel.extension;
    }
    
    @Override
    public String toString()
    {
        return  "JSONFileNode{" +
                "url='" + path + '\'' +
                ", size=" + size +
                ", time=" + time +
                ", type='" + name + '\'' +
                ", thumbnail=" + file +
                ", isLocal=" + local +
                '}';
    }
}
