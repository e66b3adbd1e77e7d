/*
 * Converts household members between the server bean HouseHoldMember and the Realm-persisted
 * Member, either one at a time or as a whole list wrapped in a MemberList. The list forms call the
 * single-member forms for each entry, so both list directions rely on the two field-by-field
 * methods. When a field is added, both single-member methods need it. An identifier travels as one
 * CoupleID on the bean but as two separate fields on Member.
 */
package com.zensavo.mod.user.data.model.mapper;

import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.Member;
import com.zensavo.mod.user.data.model.MemberList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts household members between the DCP bean and their local copy; each conversion gives null
 * for null.
 */
public final class MemberMapper {

    private MemberMapper() {
    }

    public static HouseHoldMember transform(Member member) {
        if (member == null) {
            return null;
        }
        HouseHoldMember houseHoldMember = new HouseHoldMember();
        // Always builds a new CoupleID, even when both parts are null, so the bean never leaves
        // here with a null identifier.
        houseHoldMember.setIdentifier(new CoupleID(member.getSourceSystem(), member.getFunctionalId()));
        houseHoldMember.setFirstName(member.getFirstName());
        houseHoldMember.setLastName(member.getLastName());
        houseHoldMember.setNickname(member.getNickname());
        houseHoldMember.setBirthdate(member.getBirthDate());
        houseHoldMember.setGender(member.getGender());
        houseHoldMember.setMaritalSituation(member.getMaritalSituation());
        houseHoldMember.setLang(member.getLang());
        houseHoldMember.setHomePhone(member.getHomePhone());
        houseHoldMember.setEmail(member.getEmail());
        houseHoldMember.setPassword(member.getPassword());
        houseHoldMember.setAddress(member.getAddress());
        houseHoldMember.setModificationDate(member.getModificationDate());
        // Copies the preferences into a new ArrayList so the bean does not hold the Realm list
        // itself. The Preference objects inside are the same references, not copies. A null list
        // becomes an empty one.
        houseHoldMember.setPreferences(member.getPreferences() == null ? new ArrayList<>() : new ArrayList<>(member.getPreferences()));
        houseHoldMember.setPnnsCategory(member.getPnnsCategory());
        houseHoldMember.setHouseholdRole(member.getHouseholdRole());
        return houseHoldMember;
    }

    public static Member transform(HouseHoldMember houseHoldMember) {
        if (houseHoldMember == null) {
            return null;
        }
        Member member = new Member();
        // A null identifier leaves both id fields of the member null. The other direction instead
        // always builds a CoupleID.
        if (houseHoldMember.getIdentifier() != null) {
            member.setFunctionalId(houseHoldMember.getIdentifier().getFunctionalId());
            member.setSourceSystem(houseHoldMember.getIdentifier().getSourceSystem());
        }
        member.setFirstName(houseHoldMember.getFirstName());
        member.setLastName(houseHoldMember.getLastName());
        member.setNickname(houseHoldMember.getNickname());
        member.setBirthDate(houseHoldMember.getBirthdate());
        member.setGender(houseHoldMember.getGender());
        member.setMaritalSituation(houseHoldMember.getMaritalSituation());
        member.setLang(houseHoldMember.getLang());
        member.setHomePhone(houseHoldMember.getHomePhone());
        member.setEmail(houseHoldMember.getEmail());
        member.setPassword(houseHoldMember.getPassword());
        member.setAddress(houseHoldMember.getAddress());
        member.setModificationDate(houseHoldMember.getModificationDate());
        // Always a new RealmList, empty when the bean has no preferences, so this path never
        // leaves the member with a null list.
        RealmList<com.zensavo.mod.user.data.model.Preference> preferences = new RealmList<>();
        if (houseHoldMember.getPreferences() != null) {
            preferences.addAll(houseHoldMember.getPreferences());
        }
        member.setPreferences(preferences);
        member.setPnnsCategory(houseHoldMember.getPnnsCategory());
        member.setHouseholdRole(houseHoldMember.getHouseholdRole());
        return member;
    }

    public static List<HouseHoldMember> transform(MemberList memberList) {
        if (memberList == null) {
            return null;
        }
        List<HouseHoldMember> members = new ArrayList<>();
        if (memberList.getMembers() != null) {
            for (Member member : memberList.getMembers()) {
                // Each entry goes through the single-member transform, so a null member in the
                // list gives a null entry in the result.
                members.add(transform(member));
            }
        }
        return members;
    }

    public static MemberList transform(List<HouseHoldMember> houseHoldMembers) {
        if (houseHoldMembers == null) {
            return null;
        }
        // Only the members list is filled. householdId and the cache fields stay unset on the
        // returned MemberList.
        MemberList memberList = new MemberList();
        RealmList<Member> members = new RealmList<>();
        for (HouseHoldMember houseHoldMember : houseHoldMembers) {
            members.add(transform(houseHoldMember));
        }
        memberList.setMembers(members);
        return memberList;
    }
}
