package com.zenrotra.channel_cjm;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int freezesAnimation = 2130837630;
        public static final int gifSource = 2130837632;
        public static final int isOpaque = 2130837646;
    }

    public static final class color {
        private color() {
        }

        public static final int cjm_blue = 2130968627;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int cjm_shape_gifbg = 2131099761;
    }

    public static final class id {
        private id() {
        }

        public static final int adGifView_bg = 2131165210;
        public static final int adGifView_content = 2131165211;
        public static final int adGifView_ivGameIcon = 2131165213;
        public static final int adGifView_ivGifAd = 2131165214;
        public static final int adGifView_tvGameName = 2131165215;
        public static final int adGifView_frameGiflayout = 2131165212;
        public static final int adGifParentLayout = 2131165209;
        public static final int cjm_update_tvCancel = 2131165296;
        public static final int cjm_update_tvConfirm = 2131165297;
        public static final int cjm_update_tvContent = 2131165298;
    }

    public static final class layout {
        private layout() {
        }

        public static final int cjm_ad_gif = 2131296294;
        public static final int cjm_update = 2131296295;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int cjm_game_icon = 2131361793;
        public static final int cjm_upadte_bg = 2131361794;
        public static final int cjm_update_cancel = 2131361795;
        public static final int cjm_update_confirm = 2131361796;
        public static final int cjm_update_content_bg = 2131361797;
    }

    public static final class style {
        private style() {
        }

        public static final int Cjm_AppTheme = 2131493024;
    }

    public static final class xml {
        private xml() {
        }

        public static final int cjm_file_paths = 2131623940;
        public static final int cjm_network_security_config = 2131623941;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;

        /**
         * Attributes that can be used with a GifTextureView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GifTextureView_gifSource com.zenrotra.channel_cjm:gifSource}</code></td><td></td></tr>
         * <tr><td><code>{@link #GifTextureView_isOpaque com.zenrotra.channel_cjm:isOpaque}</code></td><td></td></tr>
         * </table>
         *
         * @see #GifTextureView_gifSource
         * @see #GifTextureView_isOpaque
         */
        public static final int[] GifTextureView = {2130837632, 2130837646};

        /**
         * Attributes that can be used with a GifView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #GifView_freezesAnimation com.zenrotra.channel_cjm:freezesAnimation}</code></td><td></td></tr>
         * </table>
         *
         * @see #GifView_freezesAnimation
         */
        public static final int[] GifView = {2130837630};
    }
}
