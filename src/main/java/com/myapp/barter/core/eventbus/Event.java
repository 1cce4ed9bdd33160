package com.myapp.barter.core.eventbus;

/**
 * An event on the bus: a code from EventCode.Code and an optional message.
 */
public class Event<T> {

    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getEventMessage() {
        return data;
    }

    public int getIntMessage() {
        return (Integer) data;
    }
}
