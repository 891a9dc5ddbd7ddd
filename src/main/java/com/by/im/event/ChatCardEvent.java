package com.by.im.event;

import java.util.List;

public class ChatCardEvent {
    public int clickPhotoIndex;
    public List<String> photos;

    public ChatCardEvent(int clickPhotoIndex, List<String> photos) {
        this.clickPhotoIndex = clickPhotoIndex;
        this.photos = photos;
    }
}
