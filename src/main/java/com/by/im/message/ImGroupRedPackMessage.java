package com.by.im.message;

public class ImGroupRedPackMessage extends ImRedPackMessage {
}
