package com.brarolin.sdk.utils.shell;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 执行linux shell命令的工具类
 */
public class ShellExecutor {

    private ShellExecutor(){
    }

    /**
     * The holder class creates the instance lazily on first call. Class initialization makes this
     * thread-safe without locks.
     */
    public static final ShellExecutor getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ShellExecutor INSTANCE = new ShellExecutor();
    }

    /**
     * 获取系统属性
     *
     * @param key 系统属性键值
     * @return 系统属性值
     */
    public String getSystemProperty(String key) {
        // Reads the property through reflection on android.os.SystemProperties. Any failure yields
        // null.
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");

            Method get = SystemProperties.getMethod("get", String.class);
            Object result = get.invoke(null, key);

            return result != null ? (String) result : null;
        } catch (Throwable e) {
        }
        return null;
    }


    public String execShell(String cmd) {
        Process process = null;
        BufferedOutputStream os = null;
        BufferedInputStream is = null;
        try {
            // The command is written to a plain sh process's stdin rather than passed as
            // arguments. Its stderr joins stdout, so neither pipe can fill up unread.
            process = new ProcessBuilder("sh").redirectErrorStream(true).start();
            os = new BufferedOutputStream(process.getOutputStream());
            is = new BufferedInputStream(process.getInputStream());
            os.write(cmd.getBytes());
            os.write('\n');
            os.flush();
            // Closing stdin sends EOF so sh exits after the command. The output is read to its end
            // before waitFor, so a child with more output than the pipe holds is not left blocked.
            os.close();
            String result = readStream(is);
            process.waitFor();
            return result;
        } catch (Exception e) {
            // Null means the process could not be started or written to, or waiting was
            // interrupted.
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }

        }
    }

    /**
     * Reads 512-byte chunks until the end of the stream. Bytes are decoded with the platform
     * default charset.
     */
    private static String readStream(BufferedInputStream is) {
        if (is == null) {
            return "";
        }

        byte[] buff = new byte[512];
        int num;
        StringBuilder builder = new StringBuilder();

        try {
            do {
                num = is.read(buff);
                if (num > 0) {
                    builder.append(new String(buff, 0, num));
                }
            } while (num != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
