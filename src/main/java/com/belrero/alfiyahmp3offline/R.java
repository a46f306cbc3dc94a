package com.belrero.alfiyahmp3offline;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_main=0x7f050021;
        public static final int black=0x7f050022;
        public static final int white=0x7f05031a;
        private color() {}
    }

    public static final class drawable {
        public static final int alfiyahlogo=0x7f07007b;
        public static final int backgroundalfiyah=0x7f07007e;
        public static final int ic_launcher_background=0x7f0700af;
        public static final int ic_launcher_foreground=0x7f0700b0;
        private drawable() {}
    }

    public static final class id {
        public static final int activity_main=0x7f080048;
        public static final int adContainerView=0x7f080049;
        public static final int audio_title=0x7f080059;
        public static final int jcplayer=0x7f080106;
        public static final int recyclerView=0x7f08018f;
        public static final int separator=0x7f0801b2;
        public static final int song_anti_progress_view=0x7f0801c1;
        public static final int song_progress_view=0x7f0801c2;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main=0x7f0b001c;
        public static final int audio_items=0x7f0b001e;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0d0000;
        public static final int ic_launcher_round=0x7f0d0001;
        private mipmap() {}
    }

    public static final class string {
        public static final int ADS_BANNER=0x7f0f0000;
        public static final int ADS_INTERTISIAL=0x7f0f0001;
        public static final int ADS_OPEN=0x7f0f0002;
        public static final int app_name=0x7f0f0020;
        private string() {}
    }

    public static final class style {
        public static final int Base_Theme_Mp3New=0x7f100079;
        public static final int Theme_Mp3New=0x7f10027c;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules=0x7f120000;
        public static final int data_extraction_rules=0x7f120001;
        private xml() {}
    }
}
