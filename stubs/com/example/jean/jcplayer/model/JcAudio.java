// Working replacement for the JcPlayer library (not served by any registry here): a playlist
// entry, the title that the list shows and the name of the asset file that plays.
package com.example.jean.jcplayer.model;

public class JcAudio {
    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromAssets(String title, String assetFileName) {
        return new JcAudio(title, assetFileName);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
