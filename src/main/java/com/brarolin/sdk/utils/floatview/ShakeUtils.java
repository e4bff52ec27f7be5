/*
 * Turns accelerometer readings into a shake callback. The SensorManager comes from SdkManager's
 * application context when an instance is built. onResume registers this listener for the default
 * accelerometer at normal rate and onPause unregisters it. Between them, each reading above
 * SENSOR_VALUE on any axis calls the stored OnShakeListener, if one is set.
 */
package com.brarolin.sdk.utils.floatview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.brarolin.sdk.utils.SdkManager;

public class ShakeUtils implements SensorEventListener {


    private static volatile ShakeUtils mInstance;

    public interface OnShakeListener {
        void onShake();
    }

    public static ShakeUtils getInstance() {
        if (mInstance == null) {
            synchronized (ShakeUtils.class) {
                if (mInstance == null) {
                    mInstance = new ShakeUtils();
                }
            }
        }
        return mInstance;
    }

    private SensorManager mSensorManager = null;//定义一个SensorManager对象

    /**
     * Only one listener is kept; setOnShakeListener replaces it, and null stops callbacks.
     */
    private OnShakeListener mOnShakeListener = null;

    //感应器对象灵敏度
    private static final int SENSOR_VALUE = 16;

    public void setOnShakeListener(OnShakeListener listener) {
        this.mOnShakeListener = listener;
    }

    /**
     * 构造函数
     */
    public ShakeUtils() {
        //1.获取SensorManager实例
        mSensorManager = (SensorManager) SdkManager.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 注册
     */
    public void onResume() {
        //2.注册加速度感应器监听接口
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 注销
     */
    public void onPause() {
        //注销加速度感应器
        mSensorManager.unregisterListener(this);
    }

    /**
     * 复写感应器监听的方法
     *
     * @param sensor
     * @param accuracy
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();//获取Sensor的种类
        float[] values = event.values;//存放三个维度的数值
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Each axis is compared on its own against 16, in m/s²; a reading of 3, 17, 9.8 fires
            // onShake because 17 is above 16, while a device at rest reads about 9.8 on its
            // vertical axis and does not. A long shake fires once per qualifying reading.
            if (Math.abs(values[0]) > SENSOR_VALUE
                    || Math.abs(values[1]) > SENSOR_VALUE
                    || Math.abs(values[2]) > SENSOR_VALUE) {
                //如过数值超过预期，就回调摇一摇监听
                if (this.mOnShakeListener != null) {
                    this.mOnShakeListener.onShake();

                }
            }
        }

    }


}
