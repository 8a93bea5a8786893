/*
 * Holds one squad player's details, filled from outside through the package-private fields or the
 * three setters. Strings start empty and birthDate starts at the epoch instant, so a fresh
 * instance never returns null from its getters.
 */
package at.orf.sport.fussball.teamdetail.models;

import org.joda.time.DateTime;

public class Player {

    /**
     * These int fields default to 0; getShirtNumber treats a shirtNumber of 0 as no number.
     */
    int personId, shirtNumber, posOrderIndex, age;

    public int getPersonId() {
        return personId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getShirtNumber() {
        // Returns a String, not the int: 0 becomes "-", and 7 becomes "7".
        return shirtNumber == 0 ? "-": ""+shirtNumber;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public int getPosOrderIndex() {
        return posOrderIndex;
    }

    public String getPosition() {
        return position;
    }

    public String getClubImage() {
        return clubImage;
    }

    public String getClubName() {
        return clubName;
    }

    public boolean hasClubName() {
        // Only the exact empty string gives false, so a clubName set to null reports true.
        return !"".equals(clubName);
    }

    public int getAge() {
        return age;
    }

    public int getCountMatches() {
        return countMatches;
    }

    public int getCountGoals() {
        return countGoals;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    String firstName = "";
    String lastName = "";
    /**
     * new DateTime(0L) is the epoch instant in the default time zone, used instead of null when no
     * birth date is set.
     */
    DateTime birthDate = new DateTime(0L);
    String birthPlace = "";
    String position = "";
    int countMatches, countGoals;
    boolean isCaptain;

    String clubImage = "";
    String clubName = "";

    public void setPosition(String position) {
        this.position = position;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
