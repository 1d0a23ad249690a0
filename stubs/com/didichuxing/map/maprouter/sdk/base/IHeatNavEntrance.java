// Stand-in for the map-router SDK's heat-map navigation entrance (outside SDK): the type a
// provider may hand out; nothing here calls into it.
package com.didichuxing.map.maprouter.sdk.base;

public interface IHeatNavEntrance {
}
