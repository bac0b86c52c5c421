// Stand-in for Walle's ChannelInfo (not served by any registry): the channel written into a
// Walle-signed APK. Never created here, because WalleChannelReader finds no channel.
package com.meituan.android.walle;

public class ChannelInfo {

    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
