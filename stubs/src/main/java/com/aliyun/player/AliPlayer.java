// Stand-in for the Aliyun player (com.aliyun.player.AliPlayer): the player AliPlayerFactory makes.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
