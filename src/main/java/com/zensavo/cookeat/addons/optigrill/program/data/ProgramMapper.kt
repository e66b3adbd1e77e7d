/*
 * Converts program data between three shapes: remote Dcp beans, plain Program beans, and Realm
 * beans for local storage. Three public entry points cover Dcp list to Program list, Program list
 * to a RealmPrograms wrapper, and RealmPrograms back to a Program list. Each entry point hands
 * every element to private helpers, which go down into resource media, media and parameter
 * settings. On the Dcp side, null optional fields become empty defaults. On the Realm side, fields
 * are copied across with no fallback. The object holds no state.
 */
package com.zensavo.cookeat.addons.optigrill.program.data

import com.zensavo.cookeat.addons.optigrill.program.data.bean.Media
import com.zensavo.cookeat.addons.optigrill.program.data.bean.ParameterSetting
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.program.data.bean.ResourceMedia
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmMedia
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmParameterSetting
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmResourceMedia
import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpMedia
import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpParameterSetting
import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpProgram
import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpResourceMedia

import io.realm.RealmList

internal object ProgramMapper {

    /**
     * A null input gives an empty ArrayList instead of null, so callers can iterate the result
     * without a null check.
     */
    fun transformDcpProgramListToProgramList(dcpPrograms: List<DcpProgram>?): List<Program> {
        return dcpPrograms?.map(::transformDcpProgramToProgram) ?: arrayListOf()
    }

    /**
     * Returns null only when the input is null. An empty list still produces a RealmPrograms,
     * whose programs RealmList is empty.
     */
    fun transformProgramListToRealmPrograms(programs: List<Program>?): RealmPrograms? {
        if (programs == null) {
            return null
        }

        // Programs are added in input order, so the stored order matches the order they came from
        // the Dcp mapping.
        return RealmPrograms().apply {
            this.programs = RealmList<RealmProgram>().apply {
                programs.forEach { this.add(transformProgramToRealmProgram(it)) }
            }
        }
    }

    /**
     * Each stored RealmProgram is mapped in order, which makes this the reverse of
     * transformProgramListToRealmPrograms.
     */
    fun transformRealmProgramsToProgramList(realmPrograms: RealmPrograms): List<Program> {
        return realmPrograms.programs.map(::transformRealmProgramToProgram)
    }

    // <editor-fold desc="Transforms from Dcp to Program">

    private fun transformDcpProgramToProgram(dcpProgram: DcpProgram): Program {
        // A missing cookingPreferences becomes an empty list here. Missing resource media and
        // parameter settings are handled by their helpers, so the Program never gets null for
        // these three fields.
        return Program(
            key = dcpProgram.key,
            name = dcpProgram.name,
            resourceMedia = transformDcpResourceMediaToResourceMedia(dcpProgram.resourceMedia),
            parameterSettings =
            transformDcpParameterSettingListToParameterSettingList(dcpProgram.parameterSettings),
            cookingPreferences = dcpProgram.cookingPreferences ?: emptyList(),
        )
    }

    private fun transformDcpResourceMediaToResourceMedia(dcpResourceMedia: DcpResourceMedia?):
        ResourceMedia {
        // A null Dcp resource media becomes a ResourceMedia built from its defaults instead of
        // null.
        return if (dcpResourceMedia == null) {
            ResourceMedia()
        } else {
            ResourceMedia(
                identifier = dcpResourceMedia.identifier,
                media = transformDcpMediaToMedia(dcpResourceMedia.media),
            )
        }
    }

    private fun transformDcpParameterSettingListToParameterSettingList(dcpParameterSettings:
                                                                       List<DcpParameterSetting>?):
        List<ParameterSetting> {
        // A null parameter list becomes an empty list, and the order of non-null lists is kept.
        return dcpParameterSettings
            ?.map(::transformDcpParameterSettingToParameterSetting)
            ?: emptyList()
    }

    /**
     * The parameter is non-null, so a Dcp resource media that is present must carry a media
     * object.
     */
    private fun transformDcpMediaToMedia(dcpMedia: DcpMedia): Media {
        return Media(
            key = dcpMedia.key,
            type = dcpMedia.type,
            original = dcpMedia.original,
            thumbnail = dcpMedia.thumbnail,
        )
    }

    private fun transformDcpParameterSettingToParameterSetting(dcpParameterSetting: DcpParameterSetting):
        ParameterSetting {
        return ParameterSetting(
            key = dcpParameterSetting.key,
            name = dcpParameterSetting.name,
            defaultValue = dcpParameterSetting.defaultValue,
        )
    }

    // </editor-fold>

    // <editor-fold desc="Transforms from Program to RealmProgram">

    private fun transformProgramToRealmProgram(program: Program): RealmProgram {
        // Builds a new RealmProgram field by field. The helpers below convert the nested objects,
        // so the whole tree is made of new Realm beans.
        return RealmProgram().apply {
            this.key = program.key
            this.name = program.name
            this.resourceMedia = transformResourceMediaToRealmResourceMedia(program.resourceMedia)
            this.parameterSettings = transformParameterSettingListToRealmParameterSettingList(
                program.parameterSettings
            )
            this.cookingPreferences =
                transformCookingPreferenceListToRealmCookingPreferenceList(
                    program.cookingPreferences
                )
        }
    }

    private fun transformResourceMediaToRealmResourceMedia(resourceMedia: ResourceMedia): RealmResourceMedia {
        return RealmResourceMedia().apply {
            identifier = resourceMedia.identifier
            media = transformMediaToRealmMedia(resourceMedia.media)
        }
    }

    private fun transformParameterSettingListToRealmParameterSettingList(parameterSettings:
                                                                         List<ParameterSetting>):
        RealmList<RealmParameterSetting> {
        // Parameter settings keep their order. Each one is converted through the extension
        // function below.
        return RealmList<RealmParameterSetting>().apply {
            parameterSettings.forEach {
                add(it.toRealmParameterSetting())
            }
        }
    }

    private fun transformCookingPreferenceListToRealmCookingPreferenceList(cookingPreferences:
                                                                           List<String>):
        RealmList<String> {
        // The plain string list is copied into a RealmList because that is the field's type on
        // RealmProgram.
        return RealmList<String>().apply { addAll(cookingPreferences) }
    }

    private fun transformMediaToRealmMedia(media: Media): RealmMedia {
        return RealmMedia().apply {
            this.key = media.key
            this.type = media.type
            this.original = media.original
            this.thumbnail = media.thumbnail
        }
    }

    private fun ParameterSetting.toRealmParameterSetting(): RealmParameterSetting {
        return RealmParameterSetting().apply {
            // Inside apply, the plain this means the new RealmParameterSetting, so the labelled
            // this@toRealmParameterSetting is needed to read the source ParameterSetting.
            this.key = this@toRealmParameterSetting.key
            this.name = this@toRealmParameterSetting.name
            this.defaultValue = this@toRealmParameterSetting.defaultValue
        }
    }

    // </editor-fold>

    // <editor-fold desc="Transforms from RealmProgram to Program">

    private fun transformRealmProgramToProgram(realmProgram: RealmProgram): Program {
        // cookingPreferences is passed as the stored list itself; this method makes no copy of it.
        return Program(
            key = realmProgram.key,
            name = realmProgram.name,
            resourceMedia = transformRealmResourceMediaToResourceMedia(realmProgram.resourceMedia),
            parameterSettings = transformRealmParameterSettingListToParameterSettingList(
                realmProgram.parameterSettings
            ),
            cookingPreferences = realmProgram.cookingPreferences,
        )
    }

    private fun transformRealmResourceMediaToResourceMedia(realmResourceMedia:
                                                           RealmResourceMedia):
        ResourceMedia {
        // Unlike the Dcp path, this has no null fallback for the resource media or its media.
        return ResourceMedia(
            identifier = realmResourceMedia.identifier,
            media = transformRealmMediaToMedia(realmResourceMedia.media),
        )
    }

    private fun transformRealmParameterSettingListToParameterSettingList(realmParameterSettings:
                                                                         List<RealmParameterSetting>):
        List<ParameterSetting> {
        // Stored parameter settings are mapped one to one, and their order is kept.
        return realmParameterSettings.map(::transformRealmParameterSettingToParameterSetting)
    }

    private fun transformRealmMediaToMedia(realmMedia: RealmMedia): Media {
        return Media(
            key = realmMedia.key,
            type = realmMedia.type,
            original = realmMedia.original,
            thumbnail = realmMedia.thumbnail,
        )
    }

    private fun transformRealmParameterSettingToParameterSetting(realmParameterSetting:
                                                                 RealmParameterSetting):
        ParameterSetting {
        return ParameterSetting(
            key = realmParameterSetting.key,
            name = realmParameterSetting.name,
            defaultValue = realmParameterSetting.defaultValue,
        )
    }

    // </editor-fold>
}
