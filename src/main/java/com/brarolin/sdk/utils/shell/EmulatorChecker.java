/*
 * Decides whether the app is running on an emulator by testing traits in order: kernel qemu
 * property, hardware names, Build strings, qemu device files, then the network operator name. It
 * stops at the first hit. isEmulator wraps findEmulatorTrait, passes the description of the hit to
 * an optional callback and returns whether any trait was found. No state is kept between calls, so
 * each call runs the checks afresh.
 */
package com.brarolin.sdk.utils.shell;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 模拟器检测：系统属性、Build 信息、qemu 设备文件、运营商名称
 */
public class EmulatorChecker {

    /**
     * 检测到模拟器时收到命中的特征
     */
    public interface Callback {
        void findEmulator(String info);
    }

    private static final String[] EMULATOR_HARDWARE = {"goldfish", "ranchu", "vbox86", "nox", "ttvm"};
    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};

    private static final EmulatorChecker INSTANCE = new EmulatorChecker();

    private EmulatorChecker() {
    }

    public static EmulatorChecker getInstance() {
        return INSTANCE;
    }

    public boolean isEmulator(Context context, Callback callback) {
        String info = findEmulatorTrait(context);
        if (info != null && callback != null) {
            callback.findEmulator(info);
        }
        return info != null;
    }

    /**
     * 返回第一个命中的特征，真机返回 null
     */
    private String findEmulatorTrait(Context context) {
        ShellExecutor shell = ShellExecutor.getInstance();
        if ("1".equals(shell.getSystemProperty("ro.kernel.qemu"))) {
            return "ro.kernel.qemu=1";
        }
        // The property and Build.HARDWARE are searched as one string, with null turned into empty
        // by lower, e.g. "ranchu ranchu" matches "ranchu".
        String hardware = lower(shell.getSystemProperty("ro.hardware")) + " " + lower(Build.HARDWARE);
        for (String h : EMULATOR_HARDWARE) {
            if (hardware.contains(h)) {
                return "hardware:" + h;
            }
        }
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String product = lower(Build.PRODUCT);
        // && binds tighter than ||, so brand and device must both start with "generic" for that
        // pair to count.
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox")
                || model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for")
                || lower(Build.MANUFACTURER).contains("genymotion")
                || lower(Build.BRAND).startsWith("generic") && lower(Build.DEVICE).startsWith("generic")
                || product.equals("sdk") || product.startsWith("sdk_") || product.contains("google_sdk") || product.contains("vbox")) {
            // The report keeps the original-case Build values, not the lowered copies.
            return "build:" + Build.FINGERPRINT + "/" + Build.MODEL + "/" + Build.PRODUCT;
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return "file:" + path;
            }
        }
        // Any exception from the telephony lookup is printed and treated as no match, so the
        // method falls through to null.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && "android".equals(lower(tm.getNetworkOperatorName()))) {
                return "operator:Android";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String lower(String s) {
        // Mapping null to empty makes the contains and startsWith checks simply fail for missing
        // values.
        return s == null ? "" : s.toLowerCase();
    }
}
