/*
 * Describes the coordinate queries a layout node exposes: size, attachment, parent and root links,
 * and conversions of packed positions between local, root, window and other nodes' spaces.
 */
package com.garsato.mrepo;

public interface NodeCoordinates {
   Rect boundsInAncestor(NodeCoordinates ancestor, boolean clipBounds);

   NodeCoordinates getParentCoordinates();

   long getSize();

   NodeCoordinates getRoot();

   boolean isAttached();

   long localPositionOf(NodeCoordinates source, long position);

   long localToRoot(long position);

   long localToWindow(long position);

   long rootToLocal(long position);

   void transformFrom(NodeCoordinates source, float[] matrix);

   long windowToLocal(long position);
}
