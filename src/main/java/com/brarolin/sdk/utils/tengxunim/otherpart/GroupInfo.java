/*
 * A ChatInfo whose type is set to 2 when it is created.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

public class GroupInfo extends ChatInfo {
    private static final long serialVersionUID = 1L;

    public GroupInfo() {
        setType(2);
    }
}
