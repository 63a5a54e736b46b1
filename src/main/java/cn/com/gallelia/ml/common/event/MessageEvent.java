/*
 * Pairs a message kind with an optional payload, and has no setters. The one-argument constructor
 * leaves data null, so receivers must expect getData() to return null.
 */
package cn.com.gallelia.ml.common.event;

/**
 * EventBus 消息：type 表示消息种类，data 为附带数据
 */
public class MessageEvent {
    private int type;
    private Object data;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
