/*
 * Immutable menu entry: an id and label plus two int resource ids, all fixed in the constructor.
 */
package com.brarolin.sdk.bean;

/**
 * “我的”页面的菜单项。
 */
public class MineBean {
    private String id;
    private String name;
    /**
     * Both ids are int Android resource ids, resolved against the app's resources when drawn.
     */
    private int imgResouceceId;
    private int backResourceId;

    public MineBean(String id, String name, int imgResouceceId, int backResourceId) {
        this.id = id;
        this.name = name;
        this.imgResouceceId = imgResouceceId;
        this.backResourceId = backResourceId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgResouceceId() {
        return imgResouceceId;
    }

    public int getBackResourceId() {
        return backResourceId;
    }
}
