/*
 * A problem category node read from JSON. It holds its id, its parent, nested sub-problems and
 * related work types, and acts as an expandable DisplayItem. The expanded, was-expanded and
 * highlight flags are local UI state that isExpanded, isWasExpanded and isAnimated report back.
 * The whole tree, nested Problems included, is written to a Parcel recursively and rebuilt by the
 * parcel constructor through Problem.CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.DisplayItem;

public class Problem implements Parcelable, DisplayItem {
	@SerializedName("title")
	private String title;
	@SerializedName("problemId")
	private int problemId;
	@SerializedName("parentId")
	private int parentId;
	@SerializedName("parentName")
	private String parentName;
	@SerializedName("subProblems")
	private List<Problem> subProblems;
	@SerializedName("relatedWorkTypes")
	private List<WorkType> relatedWorkTypes;
	private boolean expanded;
	private boolean wasExpanded;
	private boolean showAnimated;

	public Problem() {
	}

	/**
	 * Builds a node without JSON: parentId stays 0 and subProblems stays null, so hasSubItems is
	 * false.
	 */
	public Problem(String name, int problemId) {
		this.problemId = problemId;
		parseTitle(name);
	}

	// Splits "title-parentName"; without a parent part the whole name becomes the title
	private void parseTitle(String name) {
		try {
			// "Leak-Plumbing" gives title "Leak" and parentName "Plumbing", while "A-B-C" keeps
			// only "A" and "B". With no dash, split[1] throws before the title is set. A null name
			// throws from split. Both cases land in the catch.
			String[] split = name.split("-");
			this.parentName = split[1];
			this.title = split[0];
		} catch (Exception e) {
			this.title = name;
		}
	}

	/**
	 * The highlight flag is stored as showAnimated and read back by isAnimated.
	 */
	@Override
	public void setHighlighted(boolean show) {
		this.showAnimated = show;
	}

	@Override
	public boolean hasSubItems() {
		return subProblems != null && subProblems.size() > 0;
	}

	@Override
	public void setWasExpanded(boolean wasExpanded) {
		this.wasExpanded = wasExpanded;
	}

	@Override
	public boolean isAnimated() {
		return showAnimated;
	}

	public List getRelatedWorkTypes() {
		return relatedWorkTypes;
	}

	public int getProblemId() {
		return problemId;
	}

	public int getParentId() {
		return parentId;
	}

	/**
	 * Same check as hasSubItems: false for both a null list and an empty one.
	 */
	public boolean hasSubProblems() {
		return subProblems != null && subProblems.size() > 0;
	}

	@Override
	public int getType() {
		return 19;
	}

	@Override
	public int getIcon() {
		return 0;
	}

	@Override
	public String getText() {
		return title;
	}

	/**
	 * Puts the parent first, reversing the order parseTitle reads: parentName "Plumbing" and title
	 * "Leak" give "Plumbing - Leak". Without a parent, only the title is returned.
	 */
	public String getFullName() {
		if (parentName != null) {
			return parentName + " - " + title;
		}
		return title;
	}

	@Override
	public List getChildren() {
		return subProblems;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public boolean isWasExpanded() {
		return wasExpanded;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeInt(this.problemId);
		dest.writeInt(this.parentId);
		dest.writeString(this.parentName);
		// writeTypedList writes each nested Problem through this same method, so the tree is
		// written recursively; a null list comes back as null.
		dest.writeTypedList(this.subProblems);
		dest.writeTypedList(this.relatedWorkTypes);
		dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
		dest.writeByte(this.wasExpanded ? (byte) 1 : (byte) 0);
		dest.writeByte(this.showAnimated ? (byte) 1 : (byte) 0);
	}

	@Override
	public String toString() {
		return "Problem{" + "problemName='" + title + '\'' + ", problemId=" + problemId + ", parentId=" + parentId + ", parentName='" + parentName + '\'' + ", childs=" + subProblems + ", relatedWorkTypes=" + relatedWorkTypes + ", expanded=" + expanded + ", wasExpanded=" + wasExpanded + ", showAnimated=" + showAnimated + '}';
	}

	protected Problem(Parcel in) {
		this.title = in.readString();
		this.problemId = in.readInt();
		this.parentId = in.readInt();
		this.parentName = in.readString();
		this.subProblems = in.createTypedArrayList(Problem.CREATOR);
		this.relatedWorkTypes = in.createTypedArrayList(WorkType.CREATOR);
		this.expanded = in.readByte() != 0;
		this.wasExpanded = in.readByte() != 0;
		this.showAnimated = in.readByte() != 0;
	}

	public static final Creator<Problem> CREATOR = new Creator<Problem>() {
		@Override
		public Problem createFromParcel(Parcel source) {
			return new Problem(source);
		}

		@Override
		public Problem[] newArray(int size) {
			return new Problem[size];
		}
	};
}
