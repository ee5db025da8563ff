// Stand-in for AndEngine (GLES2-AnchorCenter): the scene tree with transforms and updates; no rendering.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * A child's position is in its parent's local space (origin at the parent's bottom-left); the
 * child's anchor point lands there, and scale and rotation (clockwise degrees) turn about it.
 */
public class Entity implements IEntity {
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private float mX, mY, mWidth, mHeight, mRotation;
	private float mScaleX = 1, mScaleY = 1, mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private Color mColor = Color.WHITE;
	private boolean mVisible = true, mIgnoreUpdate;
	private int mZIndex, mTag = -1;
	private Object mUserData;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	// ---------- tree ----------

	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: '" + pEntity.getParent() + "'.");
		}
		((Entity) pEntity).mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			((Entity) child).mParent = null;
		}
		mChildren.clear();
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
	public boolean hasParent() { return mParent != null; }
	public IEntity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public int getZIndex() { return mZIndex; }

	/** Stable: children with equal z keep their order. */
	public void sortChildren() { mChildren.sort(Comparator.comparingInt(IEntity::getZIndex)); }

	// ---------- plain properties ----------

	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public boolean isVisible() { return mVisible; }
	public void setTag(int pTag) { mTag = pTag; }
	public int getTag() { return mTag; }
	public void setUserData(Object pUserData) { mUserData = pUserData; }
	public Object getUserData() { return mUserData; }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(float pWidth) { mWidth = pWidth; }
	public void setHeight(float pHeight) { mHeight = pHeight; }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getRotation() { return mRotation; }

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setAnchorCenterX(float pAnchorCenterX) { mAnchorCenterX = pAnchorCenterX; }
	public void setAnchorCenterY(float pAnchorCenterY) { mAnchorCenterY = pAnchorCenterY; }
	public float getAnchorCenterX() { return mAnchorCenterX; }
	public float getAnchorCenterY() { return mAnchorCenterY; }

	/** Color is immutable, so keeping the given one copies its values. */
	public void setColor(Color pColor) { mColor = pColor; }

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public Color getColor() { return mColor; }

	public void setAlpha(float pAlpha) {
		setColor(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	public float getAlpha() { return mColor.getAlpha(); }

	// ---------- updates ----------

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }

	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Update handlers, then entity modifiers, then children. Each runs over a copy of its list,
	 * as callbacks add and remove entries; one removed meanwhile is skipped.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		// AndEngine runs entity modifiers before update handlers, but here the handlers go first.
		// So a handler sees the values from before this frame's modifiers ran.
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ---------- coordinates ----------

	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		float[] point = { pX, pY };
		for (Entity entity = this; entity != null; entity = (Entity) entity.mParent) {
			entity.convertLocalToParent(point);
		}
		return point;
	}

	private void convertLocalToParent(float[] pPoint) {
		float dx = (pPoint[0] - mAnchorCenterX * mWidth) * mScaleX;
		float dy = (pPoint[1] - mAnchorCenterY * mHeight) * mScaleY;
		if (mRotation != 0) {
			double radians = Math.toRadians(mRotation);
			float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
			float x = dx * cos + dy * sin;
			dy = dy * cos - dx * sin;
			dx = x;
		}
		pPoint[0] = mX + dx;
		pPoint[1] = mY + dy;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] point = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		float dx = point[0] - mX, dy = point[1] - mY;
		if (mRotation != 0) {
			double radians = Math.toRadians(mRotation);
			float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
			float x = dx * cos - dy * sin;
			dy = dx * sin + dy * cos;
			dx = x;
		}
		point[0] = dx / mScaleX + mAnchorCenterX * mWidth;
		point[1] = dy / mScaleY + mAnchorCenterY * mHeight;
		return point;
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f);
	}

	/** Whether the axis-aligned scene bounding boxes overlap. */
	public boolean collidesWith(IEntity pOtherEntity) {
		// For rotated entities this box test can report overlap where AndEngine's rectangle check,
		// which compares the turned corners themselves, does not.
		float[] a = getSceneBounds(), b = ((Entity) pOtherEntity).getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** { xMin, yMin, xMax, yMax } of the four corners in scene coordinates. */
	private float[] getSceneBounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			float[] corner = convertLocalCoordinatesToSceneCoordinates(i % 2 * mWidth, i / 2 * mHeight);
			bounds[0] = Math.min(bounds[0], corner[0]);
			bounds[1] = Math.min(bounds[1], corner[1]);
			bounds[2] = Math.max(bounds[2], corner[0]);
			bounds[3] = Math.max(bounds[3], corner[1]);
		}
		return bounds;
	}

	/** Whether the scene point lies inside this entity's width x height. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}
}
