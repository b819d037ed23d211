/*
 * Stand-in for TUIKit's ConversationInfo: one conversation (peer id, title, type); the chats opened
 * here are one-to-one, never marked as group conversations.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {

    private String id;
    private String title;
    private int type;
    private boolean group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGroup() {
        return group;
    }
}
