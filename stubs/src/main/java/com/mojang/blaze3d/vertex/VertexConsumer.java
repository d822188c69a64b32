// Stand-in for blaze3d: a plain holder of the parts drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<String> drawn = new ArrayList<>();
}
