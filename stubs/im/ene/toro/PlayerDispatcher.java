// Stand-in for Toro 3.7 (im.ene.toro3:toro), which no registry here serves: tells Container how long to wait before it starts a player.
package im.ene.toro;

public interface PlayerDispatcher {
    PlayerDispatcher DEFAULT = player -> 0;

    int getDelayToPlay(ToroPlayer player);
}
