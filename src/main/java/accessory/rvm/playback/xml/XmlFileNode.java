/*
 * Playback item described by XML, adding media format details and an attribute string, both
 * printed by toString alongside the inherited fields.
 */
package accessory.rvm.playback.xml;

import accessory.rvm.playback.PlaybackItem;

public final class XmlFileNode extends PlaybackItem
{
    public Format format;
    public String attr;
    
    @Override
    public String toString()
    {
        return  "XMLFileNode{" +
                "url='" + path + '\'' +
                ", format=" + format +
                ", size=" + size +
                ", attr='" + attr + '\'' +
                ", time=" + time +
                ", thumbnail=" + file +
                ", isLocal=" + local +
                '}';
    }
    
    /**
     * Non-static inner class, so each Format instance must be created through an enclosing
     * XmlFileNode.
     */
    public final class Format
    {
        public double duration;
        public int height;
        public int width;
        public int bitrate;
        public String codec;
    }
}
