package com.lorradex.counter;

// A named count a monitor keeps in its tracker; the startup tracker keeps none.
public class Counter {
}
