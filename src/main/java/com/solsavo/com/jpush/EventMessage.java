/*
 * Event object carrying an int and a boolean flag. Each constructor sets one or both, and
 * whichever it skips keeps its default, 0 or false, until a setter changes it.
 */
package com.solsavo.com.jpush;

public class EventMessage {
    private int obj;
    private boolean message;

    public int getObj() {
        return obj;
    }

    public void setObj(int obj) {
        this.obj = obj;
    }

    public EventMessage(int obj) {
        this.obj = obj;
    }

    public EventMessage(boolean obj){
        this.message=obj;
    }
    public EventMessage(boolean obj,int dataInt){
        this.message=obj;
        this.obj=dataInt;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }
}
