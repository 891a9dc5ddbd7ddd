/*
 * Posted with no data when ivRed is tapped in HomePageAnchorFragment.
 */
package com.torteren.secondmoveliveproject.event;

public class ShowRecommendEvent {
}
