/*
 * Process-wide chat settings, reached through one static instance.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 聊天组件的配置。群聊没有已读回执，所以不显示已读状态
 */
public class TUIKitConfigs {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        /**
         * The field is private and has no setter, so isShowRead returns false for as long as the
         * process runs.
         */
        private boolean showRead;

        public boolean isShowRead() {
            return showRead;
        }
    }
}
