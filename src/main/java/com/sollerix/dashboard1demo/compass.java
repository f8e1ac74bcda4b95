/*
 * Builds a dial gauge from three image panels stacked on one parent panel and turns the middle
 * one. _initialize must run before _changeval, because it sets _fullturn and creates _needle;
 * until then _changeval finds _needle null. Each _initialize call adds three new panels and keeps
 * only the newest in the fields. _changeval maps a value to degrees in a straight line and rotates
 * only the needle panel, so the face and frame never move.
 */
package com.sollerix.dashboard1demo;

import anywheresoftware.b4a.BA;

/**
 * A round gauge: the face image, the needle image over it and the frame image over both, each a
 * panel of the gauge's size on the parent panel. _changeval turns the needle; _fullturn values make
 * one whole turn.
 */
public class compass {
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _face = null;
public anywheresoftware.b4a.objects.PanelWrapper _needle = null;
public anywheresoftware.b4a.objects.PanelWrapper _frame = null;
/**
 * The value that maps to 360 degrees, so _changeval turns the needle by value*360/_fullturn
 * degrees about the panel centre. For example, with 280, a value of 140 gives 180 degrees. With 0,
 * the double division gives an infinite angle, or NaN for a value of 0.
 */
public int _fullturn = 0;
/**
 * Puts a new gauge on _parent at (_left, _top); the strings hold numbers. Called again, as a style
 * change does, it builds the gauge anew on the panel it is given.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _top,String _left,int _width,int _height,int _fullturnvalue,String _frameimage,String _needleimage,String _faceimage) throws Exception{
_fullturn = _fullturnvalue;
// The order sets the drawing order, because later children draw over earlier ones. The face is
// added first and stays at the back, and the frame is added last and covers the needle.
_face = _addlayer(_ba,_parent,_top,_left,_width,_height,_faceimage);
_needle = _addlayer(_ba,_parent,_top,_left,_width,_height,_needleimage);
_frame = _addlayer(_ba,_parent,_top,_left,_width,_height,_frameimage);
return "";
}
/**
 * One layer of the gauge: a panel with the image from the assets as its background.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _addlayer(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _top,String _left,int _width,int _height,String _image) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _layer = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _layerimage = null;
_layer = new anywheresoftware.b4a.objects.PanelWrapper();
_layer.Initialize(_ba,"");
// A numeric string such as "70.9" is parsed and then truncated to 70. A string that is not a
// number throws NumberFormatException before the panel is added.
_parent.AddView((android.view.View)(_layer.getObject()),(int) (Double.parseDouble(_left)),(int) (Double.parseDouble(_top)),_width,_height);
_layerimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The image name must exist in the assets, or loading it fails and the layer is never returned.
_layerimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image).getObject()));
_layer.setBackground((android.graphics.drawable.Drawable)(_layerimage.getObject()));
return _layer;
}
/**
 * Turns the needle about the gauge's centre to _value, where _fullturn is a whole turn.
 */
public String  _changeval(int _value) throws Exception{
((android.view.View)(_needle.getObject())).setRotation((float) (_value*360/(double)_fullturn));
return "";
}
}
