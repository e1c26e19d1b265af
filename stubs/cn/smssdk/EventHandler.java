// Stand-in for Mob SMSSDK's EventHandler: gets the result of each SMSSDK call.
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
