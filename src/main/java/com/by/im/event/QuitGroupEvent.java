package com.by.im.event;

public class QuitGroupEvent {
}
