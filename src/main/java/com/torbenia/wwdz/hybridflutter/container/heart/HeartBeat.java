/*
 * Carries one heartbeat's id, which is the creation time in milliseconds as text, and a status
 * that becomes end once Flutter echoes that id.
 */
package com.torbenia.wwdz.hybridflutter.container.heart;

public class HeartBeat {

    public enum Status {
        open,
        end
    }

    public String id;
    public Status status = Status.open;

    public HeartBeat(String id) {
        this.id = id;
    }

    public static HeartBeat createBeat(){
        return new HeartBeat(String.valueOf(System.currentTimeMillis()));
    }
}
