/*
 * Opens More Games from the panel, checks a listed game's download count and button, then taps
 * download and waits for the button to read 安装. The file then holds the server's package body
 * under the external Download folder, and the next started activity is the installer intent for
 * that file's path with the APK MIME type.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.in;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** More games — the list and a download. */
@RunWith(RobolectricTestRunner.class)
public class MoreGameJobTest {

    @Test
    public void listShowsGamesAndDownloadSavesTheFileAndOpensTheInstaller() throws Exception {
        InGame.login();
        click(in(InGame.openPanel().getView(), "更多游戏", "mine_lin"));
        InGame.page(MoreGameFragment.class);
        View list = view("recyclerview");
        assertEquals("下载数：12万", ((TextView) in(list, "星河远征", "down_num")).getText().toString());
        TextView download = in(list, "星河远征", "text_download");
        assertEquals("下载", download.getText().toString());

        click(download);
        // The label turns from 下载 to 安装 only when the download finishes, so the file is read only
        // after it is written.
        await("download", () -> "安装".equals(download.getText().toString()));
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", "xinghe.apk");
        assertEquals("local package xinghe.apk\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(InGame.activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }
}
