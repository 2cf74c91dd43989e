// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the image-loading engine the caller hands to the
// album. The album screen that would use it is the host's picker here, so it asks nothing of the engine.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
