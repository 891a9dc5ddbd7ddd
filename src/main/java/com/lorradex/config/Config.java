package com.lorradex.config;

// Settings handed to a monitor when it starts; the startup tracker keeps it and reads none yet.
public class Config {
}
