package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;

public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;

    public CrazyAdventureModifyStatusEvent(ImCrazyAdventureManMessage bean) {
        this.bean = bean;
    }
}
