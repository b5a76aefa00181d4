package util.media;

import java.util.Locale;

/**
 * One video or music file shown in a list.
 */
public class MediaModel {

    private final String displayName;
    private final String path;
    private final long size;

    public MediaModel(String displayName, String path, long size) {
        this.displayName = displayName;
        this.path = path;
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    /**
     * The size as readable text, for example 512 B, 2.0 KB or 1.2 MB.
     */
    public String getSize() {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
