// Stand-in for Forge's event base.
package net.minecraftforge.eventbus.api;

public class Event {
}
