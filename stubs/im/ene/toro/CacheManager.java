// Stand-in for Toro 3.7 (im.ene.toro3:toro), which no registry here serves: gives each player order a key under which Container keeps its playback position.
package im.ene.toro;

public interface CacheManager {
    CacheManager DEFAULT = order -> order;

    Object getKeyForOrder(int order);
}
